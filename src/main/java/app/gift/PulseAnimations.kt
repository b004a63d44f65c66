/*
 * Builds pulsing view animations that scale a view about its centre while fading it, repeating
 * without end, and clears such animations from a view. createShrinkAnimation is this pulse with a
 * fade to fully transparent.
 */
package app.gift

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation

object PulseAnimations {

    fun clearAnimations(view: View) {
        view.animation?.cancel()
        view.animation?.reset()
        view.clearAnimation()
    }

    fun createShrinkAnimation(value: Float, duration: Long): AnimationSet {
        return createPulseAnimation(value, 0f, duration)
    }

    /**
     * Both parts run together over the same duration at a linear rate; fillAfter false lets the
     * view return to full size and opacity once the set stops.
     */
    fun createPulseAnimation(scale: Float, alpha: Float, duration: Long): AnimationSet {
        val set = AnimationSet(true)
        val alphaAnimation = AlphaAnimation(1f, alpha)
        alphaAnimation.repeatCount = Animation.INFINITE
        set.addAnimation(alphaAnimation)
        val scaleAnimation = ScaleAnimation(1f, scale, 1f, scale, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation.repeatCount = Animation.INFINITE
        set.addAnimation(scaleAnimation)
        set.duration = duration
        set.interpolator = LinearInterpolator()
        set.fillAfter = false
        return set
    }
}
