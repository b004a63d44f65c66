package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import com.quabefen.app.greendao.ChatBoxAndUserDao
import com.quabefen.app.greendao.SnapDao
import com.quabefen.app.greendao.UserDao

import dao.DaoSession

/**
 * A conversation. Stored by greenDAO, so every property is a var with a default. owner is the
 * other user of a single chat. Rows read through a DAO carry its session, which the member and
 * last-snap lookups below read.
 */
@SuppressLint("ParcelCreator")
@Parcelize
class ChatBox(
    var id: Long = 0,
    var type: Int = 0,
    var owner: Long = 0,
    var name: String? = null,
    var additional_info: String? = null,
    var latestMsg: String? = null,
    var unread_count: Int = 0,
    var weight: Int = 0,
    var create_time: Long = 0,
    var update_time: Long = 0
) : Parcelable {
    /**
     * Members sent by the server with the box, kept until they are stored.
     */
    @IgnoredOnParcel
    @JvmField
    var syncTempUsers: List<User>? = null

    /** The newest snap, filled by setLastInfoData. */
    @IgnoredOnParcel
    @Transient
    var lastSnap: Snap? = null

    @IgnoredOnParcel
    @Transient
    private var daoSession: DaoSession? = null

    fun __setDaoSession(daoSession: DaoSession?) {
        this.daoSession = daoSession
    }

    /** The newest snap of this chat that is not a draft, or null. */
    fun loadLastSnapData(): Snap? {
        val session = daoSession ?: return null
        val query = session.snapDao.queryBuilder()
        val isDraft = SnapDao.Properties.Is_draft
        return query.where(SnapDao.Properties.Chatbox_id.eq(id), query.or(isDraft.isNull, isDraft.eq(0)))
            .orderDesc(SnapDao.Properties.Create_time, SnapDao.Properties.Id)
            .limit(1)
            .unique()
    }

    fun setLastInfoData() {
        lastSnap = loadLastSnapData()
    }

    /** A chat is listed once it holds a message. */
    fun showChatBox(): Boolean {
        return lastSnap != null || !latestMsg.isNullOrEmpty()
    }

    /** The member of this chat other than uid, read from the stored memberships. */
    fun getSingleUser(uid: Long): User? {
        val session = daoSession ?: return null
        val link = session.chatBoxAndUserDao.queryBuilder()
            .where(ChatBoxAndUserDao.Properties.Cid.eq(id), ChatBoxAndUserDao.Properties.Uid.notEq(uid))
            .limit(1)
            .unique() as ChatBoxAndUser? ?: return null
        return session.userDao.queryBuilder()
            .where(UserDao.Properties.Uid.eq(link.uid))
            .unique()
    }
}
