package com.quabefen.app.data

import dao.DaoSession

/**
 * Membership of a user in a chat box (greenDAO entity).
 */
class ChatBoxAndUser(
    var id: Long? = null,
    var cid: Long = 0,
    var uid: Long = 0
) {
    @Transient
    private var daoSession: DaoSession? = null

    fun __setDaoSession(daoSession: DaoSession?) {
        this.daoSession = daoSession
    }
}
