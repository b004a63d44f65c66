package helper

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation

/**
 * View animations shared by the call screens.
 */
object AnimationHelper {

    /**
     * A ring spreading out from the view's centre: it grows to maxScale while fading out, over
     * durationMillis, and starts again, without end.
     */
    @JvmStatic
    fun createRippleAnimation(maxScale: Float, durationMillis: Long): Animation {
        val scale = ScaleAnimation(
            1f, maxScale, 1f, maxScale,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        scale.repeatCount = Animation.INFINITE
        val alpha = AlphaAnimation(1f, 0f)
        alpha.repeatCount = Animation.INFINITE
        return AnimationSet(true).apply {
            addAnimation(scale)
            addAnimation(alpha)
            duration = durationMillis
        }
    }
}
