package com.quabefen.app.ui.profile

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Turns an app bar's offsets into three states and reports each change of state once: EXPANDED at
 * offset 0, COLLAPSED at the full scroll range, IDLE in between.
 */
abstract class AppBarOffsetListener : AppBarLayout.OnOffsetChangedListener {

    enum class OffsetState { EXPANDED, COLLAPSED, IDLE }

    private var currentState = OffsetState.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val state = when {
            verticalOffset == 0 -> OffsetState.EXPANDED
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> OffsetState.COLLAPSED
            else -> OffsetState.IDLE
        }
        if (state != currentState) {
            currentState = state
            onStateChanged(appBarLayout, state)
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: OffsetState)
}
