package com.quabefen.app.data

/**
 * Membership of a user in a chat box (greenDAO entity).
 */
class ChatBoxAndUser(
    var id: Long? = null,
    var cid: Long = 0,
    var uid: Long = 0
)
