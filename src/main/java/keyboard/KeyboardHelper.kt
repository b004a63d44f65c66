package keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches the activity's visible frame to tell the soft keyboard's height: the part of the window
 * the frame no longer covers, above the navigation bar. start() begins, release() stops.
 */
class KeyboardHelper(private val activity: Activity) {

    fun interface OnKeyboardHeightListener {
        /** height is 0 when the keyboard is hidden; orientation is the Configuration's. */
        fun onKeyboardHeightChanged(height: Int, orientation: Int)
    }

    private var listener: OnKeyboardHeightListener? = null
    private var lastHeight = -1
    private var baseline = 0
    private val rect = Rect()
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { measure() }

    fun setOnKeyboardHeightListener(listener: OnKeyboardHeightListener?) {
        this.listener = listener
    }

    fun start() {
        decor().viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        measure()
    }

    fun release() {
        decor().viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        listener = null
    }

    private fun decor(): View = activity.window.decorView

    private fun measure() {
        val decor = decor()
        decor.getWindowVisibleDisplayFrame(rect)
        val covered = decor.height - rect.bottom
        // The smallest gap seen is the navigation bar (or nothing); more than that is the keyboard.
        if (lastHeight < 0 || covered < baseline) baseline = covered.coerceAtLeast(0)
        val height = (covered - baseline).coerceAtLeast(0)
        if (height != lastHeight) {
            lastHeight = height
            listener?.onKeyboardHeightChanged(height, activity.resources.configuration.orientation)
        }
    }

    companion object {
        /** Tells listener true when the keyboard opens and false when it closes. */
        @JvmStatic
        fun setVisibilityListener(activity: Activity, listener: (Boolean) -> Unit): KeyboardHelper {
            val helper = KeyboardHelper(activity)
            var visible: Boolean? = null
            helper.setOnKeyboardHeightListener { height, _ ->
                val now = height > 0
                if (now != visible) {
                    visible = now
                    listener(now)
                }
            }
            helper.start()
            return helper
        }
    }
}
