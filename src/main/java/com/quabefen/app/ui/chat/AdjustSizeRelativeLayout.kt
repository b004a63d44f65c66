/*
 * Turns height changes of this layout into keyboard show and hide events for a callback, which is
 * set through setOnKeyboardChangeListener or the public property; the default callback does
 * nothing.
 */
package com.quabefen.app.ui.chat

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class AdjustSizeRelativeLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    var onKeyboardChange: (Boolean, Int) -> Unit = { _, _ -> }
    private val keyboardThreshold = 200

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A height drop past the threshold means the keyboard opened, a rise means it closed
        if (oldw != 0 && oldh != 0) {
            if (oldh != 0 && h - oldh < -keyboardThreshold) {
                // Example: the height goes from 1800 to 1000, giving -800, so the callback gets
                // (true, 800). A change of 200 or less is ignored.
                onKeyboardChange(true, Math.abs(h - oldh))
            }
            if (oldh != 0 && h - oldh > keyboardThreshold) {
                onKeyboardChange(false, Math.abs(h - oldh))
            }
        }
    }

    fun setOnKeyboardChangeListener(listener: (Boolean, Int) -> Unit) {
        onKeyboardChange = listener
    }
}
