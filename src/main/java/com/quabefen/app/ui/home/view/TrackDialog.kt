/*
 * Sends AppTracker a resume event on each onStart and a pause event with the milliseconds elapsed
 * on onStop; subclasses may call trackStart to restart the timer.
 */
package com.quabefen.app.ui.home.view

import android.content.Context
import com.quabefen.base.dlg.FcCommonDlg
import tracking.AppTracker

/**
 * dlg tracking 用来统计某个dialog的展现次数，停留时间
 */
open class TrackDialog(context: Context) : FcCommonDlg(context) {

    private var startTime: Long = 0

    protected fun trackStart() {
        startTime = System.currentTimeMillis()
        AppTracker.trackResume(AppTracker.getPageName(this))
    }

    private fun trackStop() {
        AppTracker.trackPause(AppTracker.getPageName(this), System.currentTimeMillis() - startTime)
    }

    override fun onStart() {
        super.onStart()
        trackStart()
    }

    override fun onStop() {
        super.onStop()
        trackStop()
    }
}
