package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A conversation. Stored by greenDAO, so every property is a var with a default.
 */
@SuppressLint("ParcelCreator")
@Parcelize
class ChatBox(
    var id: Long = 0,
    var type: Int = 0,
    var name: String? = null,
    var additional_info: String? = null,
    var latestMsg: String? = null,
    var unread_count: Long = 0,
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
}
