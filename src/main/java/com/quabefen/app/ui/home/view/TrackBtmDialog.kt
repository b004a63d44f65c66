/*
 * Reports a bottom dialog to AppTracker as resumed when it starts and as paused when it stops,
 * passing how many milliseconds it stayed shown since the last onStart.
 */
package com.quabefen.app.ui.home.view

import android.content.Context
import com.quabefen.base.dlg.FcCommonBtmDlg
import tracking.AppTracker

/**
 * dlg tracking
 */
abstract class TrackBtmDialog(context: Context) : FcCommonBtmDlg(context) {

    private var startTime: Long = 0

    private fun trackStart() {
        startTime = System.currentTimeMillis()
        AppTracker.trackResume(AppTracker.getPageName(this))
    }

    private fun trackStop() {
        AppTracker.trackPause(
            AppTracker.getPageName(this),
            System.currentTimeMillis() - startTime
        )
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
