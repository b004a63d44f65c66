package com.quabefen.app.socket.model

import com.quabefen.app.data.Snap

/**
 * Posted after a snap sync is written: the added, updated and deleted snaps. Chat screens take
 * the ones of their own chatbox.
 */
data class SnapSyncDone(
    val added: List<Snap>?,
    val updated: List<Snap>?,
    val deleted: List<Snap>?
) {
    fun getAddList(chatBoxId: Long): List<Snap> = ofChatBox(added, chatBoxId)

    fun getUpdateList(chatBoxId: Long): List<Snap> = ofChatBox(updated, chatBoxId)

    fun getDeleteList(chatBoxId: Long): List<Snap> = ofChatBox(deleted, chatBoxId)

    private fun ofChatBox(snaps: List<Snap>?, chatBoxId: Long): List<Snap> =
        snaps?.filter { it.chatbox_id == chatBoxId } ?: emptyList()
}
