package com.quabefen.app.socket.model

/**
 * Tells the chat screens that stored snaps were cleared and must be reloaded.
 */
class SnapClearSyncDone
