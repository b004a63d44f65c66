/*
 * A voice clip: its id, local file path and duration.
 */
package com.quabefen.app.data

data class ChatVoiceMessage(
    var voiceId: Long = 0,
    var voicePath: String? = null,
    var duration: Int = 0
)
