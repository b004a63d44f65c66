/*
 * Holds the DAO session that greenDAO hands in through __setDaoSession. That field is marked
 * transient, so it is not serialized with the request's data.
 */
package com.quabefen.app.data

import dao.DaoSession

/**
 * A friend request from another user (greenDAO entity).
 */
class BuddyRequest(
    var id: Long = 0,
    var from_user_id: Long = 0,
    var msg: String? = null,
    var has_snap: Boolean = false,
    var chatbox_id: Long = 0,
    var update_time: Long = 0,
    var unread: Int = 0
) {
    @Transient
    private var daoSession: DaoSession? = null

    fun __setDaoSession(daoSession: DaoSession?) {
        this.daoSession = daoSession
    }
}
