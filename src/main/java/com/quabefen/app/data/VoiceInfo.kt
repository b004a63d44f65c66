package com.quabefen.app.data

/**
 * A voice recording: its file and length in seconds.
 */
data class VoiceInfo(
    var voice_url: String? = null,
    var duration: Int = 0
)
