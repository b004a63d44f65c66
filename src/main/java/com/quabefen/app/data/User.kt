package com.quabefen.app.data

import dao.DaoSession

/**
 * A user, also stored by UserDao under its uid. Bit 2 of relation marks a friend.
 */
data class User(
    var uid: Long = 0,
    var nick_name: String? = "",
    var display_name: String? = "",
    var avatar_url: String? = "",
    var birthday: String? = "",
    var signature: String? = "",
    var relation: Int = 0
) {
    @Transient
    private var daoSession: DaoSession? = null

    fun __setDaoSession(daoSession: DaoSession?) {
        this.daoSession = daoSession
    }

    val displayNameOrNickName: String
        get() = if (display_name.isNullOrEmpty()) nick_name ?: "" else display_name!!
}
