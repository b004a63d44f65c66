package com.quabefen.app.socket.model

/**
 * Posted when the IM server accepted an auth request of this type.
 */
data class SocketAuthSuccess(var authType: Int = 0)
