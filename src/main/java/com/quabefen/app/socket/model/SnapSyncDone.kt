package com.quabefen.app.socket.model

import com.quabefen.app.data.Snap

/**
 * Posted after a snap sync is written: the added, updated and deleted snaps.
 */
data class SnapSyncDone(
    val added: List<Snap>?,
    val updated: List<Snap>?,
    val deleted: List<Snap>?
)
