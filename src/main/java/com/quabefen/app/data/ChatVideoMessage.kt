/*
 * A video, by local path, to send in chat box chatboxId.
 */
package com.quabefen.app.data

data class ChatVideoMessage(
    var chatboxId: Long = 0,
    var videoPath: String = ""
)
