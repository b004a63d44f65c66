package com.quabefen.app.socket.model

import com.quabefen.app.data.Snap

// The chat screens read the part of each SnapSyncDone list that belongs to their chatbox.

fun SnapSyncDone.getAddList(chatboxId: Long): List<Snap> = ofChatBox(added, chatboxId)

fun SnapSyncDone.getUpdateList(chatboxId: Long): List<Snap> = ofChatBox(updated, chatboxId)

fun SnapSyncDone.getDeleteList(chatboxId: Long): List<Snap> = ofChatBox(deleted, chatboxId)

private fun ofChatBox(snaps: List<Snap>?, chatboxId: Long): List<Snap> =
    snaps?.filter { it.chatbox_id == chatboxId } ?: emptyList()
