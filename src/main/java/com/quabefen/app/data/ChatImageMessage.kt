package com.quabefen.app.data

/**
 * Images picked to send in the chat box chatboxId, as local paths.
 */
data class ChatImageMessage(
    var chatboxId: Long = 0,
    var imgPaths: List<String> = ArrayList()
)
