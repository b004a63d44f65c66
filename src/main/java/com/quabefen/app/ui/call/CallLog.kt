package com.quabefen.app.ui.call

import android.util.Log

/** Writes this text to the call log tag. */
internal fun String.log_call() {
    Log.d("call", this)
}
