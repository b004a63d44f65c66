package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A voice recording: its file and length in seconds, and the id the server gave it once stored
 * (0 while only recorded here).
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class VoiceInfo(
    var voice_url: String? = null,
    var duration: Int = 0,
    var id: Long = 0
) : Parcelable
