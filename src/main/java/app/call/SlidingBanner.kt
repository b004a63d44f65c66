/*
 * Shows a notification strip with an icon and HTML text that slides across the screen from right
 * to left, one at a time. show inflates and fills the layout, then hands the view and its params
 * to showCallback: 40 dp high with a 160 dp top margin. It then starts the slide, whose listener
 * reveals the view at the start and calls endCallback at the end. The showing flag stops new
 * banners until the slide ends.
 */
package app.call

import android.app.Activity
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import app.databinding.TipNotifyBinding
import image.ImageLoader
import util.DensityUtils

class SlidingBanner(private val activity: Activity) {
    var showing = false
    var showCallback: (View, MarginLayoutParams) -> Unit = { v, lp -> ignoreLayout(v, lp) }
    var endCallback: (View) -> Unit = { ignoreView(it) }

    private fun ignoreLayout(v: View, lp: MarginLayoutParams) {

    }

    private fun createSlideAnimation(binding: TipNotifyBinding): AnimationSet {
        val animationSet = AnimationSet(true)
        // Moves from one parent width right of the view's place to 1.5 widths left of it. In a
        // 1080 px parent that is +1080 px to -1620 px, 2700 px over 9 s at a steady 0.3 px per ms.
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 1f,
            Animation.RELATIVE_TO_PARENT, -1.5f,
            Animation.ABSOLUTE, 0f,
            Animation.ABSOLUTE, 0f
        )
        animationSet.addAnimation(animation)
        animationSet.duration = 9 * 1000L
        animationSet.interpolator = LinearInterpolator()
        // Holds the view at its end offset once the animation finishes, rather than letting it
        // snap back to its resting place.
        animationSet.fillAfter = true
        animationSet.setAnimationListener(object : AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // Sizes the root to the frame layout's current laid-out width just before it
                // becomes visible.
                binding.root.layoutParams.width = binding.frameLayout.width
                binding.root.visibility = View.VISIBLE
                showing = true
            }

            override fun onAnimationEnd(animation: Animation) {
                endCallback.invoke(binding.root)
                showing = false
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        return animationSet
    }

    private fun inflateBinding(activity: Activity): TipNotifyBinding {
        return TipNotifyBinding.inflate(activity.layoutInflater)
    }

    private fun dpToPx(value: Float): Int {
        return DensityUtils.dpToPx(activity, value)
    }

    private fun ignoreView(view: View) {

    }

    fun show(iconUrl: String, htmlString: String) {
        if (showing) return
        showing = true
        val binding: TipNotifyBinding = inflateBinding(activity)
        ImageLoader.load(iconUrl, binding.icon, dpToPx(40F), dpToPx(40F))
        binding.text.text = androidx.core.text.HtmlCompat.fromHtml(htmlString, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.root.visibility = View.INVISIBLE

        val lp = MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, dpToPx(40F))
        lp.topMargin = dpToPx(160F)
        // The default callback attaches nothing, so a caller replaces it to add the view to a
        // container using lp.
        showCallback(binding.root, lp)

        binding.root.startAnimation(createSlideAnimation(binding))
    }
}
