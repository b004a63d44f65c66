/*
 * A popup window that callers fill with text items through addItem and then show over an anchor
 * view with showAboveAnchor. Items and thin dividers go into the binding's container in the order
 * they are added. Tapping an item runs its callback and then dismisses the popup, and a touch
 * outside the popup also dismisses it. The item count is read when the popup is shown to work out
 * its horizontal offset, so all items should be added before showAboveAnchor is called.
 */
package com.quabefen.app.ui.chat.dlg

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.quabefen.app.R
import app.databinding.PopupBinding
import util.DensityUtils

class CommonPopup (private val context: Context) : PopupWindow(context) {
    private var count = 0
    private val binding = PopupBinding.inflate(LayoutInflater.from(context))

    init {
        contentView = binding.root

        animationStyle = R.style.common_popup

        setBackgroundDrawable(ColorDrawable())

        isFocusable = true

        isOutsideTouchable = true

        isTouchable = true

        // The interceptor sees every touch sent to the window, but it consumes only
        // ACTION_OUTSIDE, which it uses to dismiss. Every other event returns false, so normal
        // dispatch to the items goes on.
        setTouchInterceptor{view, event -> onOutsideTouch(this, view, event)}
    }

    private fun onOutsideTouch(popup: CommonPopup, view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_OUTSIDE) {
            popup.dismiss()
            return true
        }

        return false
    }

    private fun addDivider() {
        val divider = View(context)
        divider.setBackgroundColor(0x1AFFFFFF)

        // Each separator is 1px wide and 15dp tall.
        val params = ViewGroup.LayoutParams(1, dpToPx(15f))
        binding.container.addView(divider, params)
    }

    fun addItem(text: String, onClick: () -> Unit) {
        // Dividers only go between items. The first item finds an empty container, and each later
        // item adds a divider first, so n items give n-1 dividers.
        if (binding.container.childCount > 0) {
            addDivider()
        }

        // This counts items only, not dividers, and showAboveAnchor reads it.
        count++

        val view = TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            this.text = text
            setOnClickListener { view -> invokeAndDismiss(onClick, this@CommonPopup, view) }

            setText(text)
            minWidth = dpToPx(50f)

            setPaddingRelative(dpToPx(12f), 0, dpToPx(12f), 0)
        }

        binding.container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * The callback runs while the popup is still showing, and dismissal comes after it.
     */
    private fun invokeAndDismiss(callback: () -> Unit, popup: CommonPopup, view: View) {
        callback.invoke()

        popup.dismiss()
    }

    fun showAboveAnchor(view: View) {
        // showAsDropDown places the popup below the anchor, so a negative y equal to the anchor
        // height plus 33dp lifts it above the anchor. For example, with a 40px anchor and 1px per
        // dp, y is -73.
        val y = -(view.height + dpToPx(33f))
        // Assumes each item is its 50dp minimum width. For example, with width 200,
        // two items and 1px per dp, x is (200 - 100) / 2 = 50.
        val x = (view.width - count * dpToPx(50f)) / 2

        showAsDropDown(view, x.toInt(), y)
    }

    private fun dpToPx(dp: Float) = DensityUtils.dpToPx(context, dp)
}
