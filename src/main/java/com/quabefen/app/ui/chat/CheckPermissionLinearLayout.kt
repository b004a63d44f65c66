/*
 * Stops touches from reaching this layout's children while the permission check returns false.
 * Once it intercepts, the gesture goes to this layout's own onTouchEvent, and the no-permission
 * callback runs on the down event. Until the setters are called, touches pass through and the
 * callback does nothing.
 */
package com.quabefen.app.ui.chat

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class CheckPermissionLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var onCheckPermission: () -> Boolean = { true }
    private var onNoPermissionTouchDown: () -> Unit = { }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // 当权限不足时，拦截所有触摸事件，并在按下时回调
        if (onCheckPermission()) {
            // 有权限，正常处理触摸事件
            return super.onInterceptTouchEvent(ev)
        } else {
            // 没有权限，拦截触摸事件
            if (ev?.action == MotionEvent.ACTION_DOWN) {
                onNoPermissionTouchDown()
            }
            return true // 拦截事件
        }
    }

    fun setOnCheckPermission(checkPermission: () -> Boolean) {
        onCheckPermission = checkPermission
    }

    fun setOnNoPermissionTouchDown(noPermissionTouchDown: () -> Unit) {
        onNoPermissionTouchDown = noPermissionTouchDown
    }
}
