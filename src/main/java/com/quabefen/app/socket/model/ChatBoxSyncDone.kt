package com.quabefen.app.socket.model

import com.quabefen.app.data.ChatBox

/**
 * Posted after a chatbox sync is written: the added, updated and deleted chatboxes.
 */
data class ChatBoxSyncDone(
    val added: List<ChatBox>?,
    val updated: List<ChatBox>?,
    val deleted: List<ChatBox>?
)
