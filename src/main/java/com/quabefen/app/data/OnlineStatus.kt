/*
 * Holds whether one user is online and whether they are on a call. Gson maps the JSON keys online
 * and on_call onto the two fields. convertStatus builds a new status from a server entry and
 * leaves the object it is called on untouched.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcelable
import com.auvchat.proto.club9.Club9Object
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class OnlineStatus(
    var uid: Long = 0,
    @field:SerializedName("online") private var online: Boolean = false,
    @field:SerializedName("on_call") var isOn_call: Boolean = false
) : Parcelable {
    val isOnline: Boolean get() = online

    fun setOnline(online: Boolean) {
        this.online = online
    }

    /**
     * Busy means on a call only; being online is not checked.
     */
    fun isBusy(): Boolean = isOn_call

    /**
     * The status carried by one entry of the server's online-time answer.
     */
    fun convertStatus(time: Club9Object.UserOnlineTime): OnlineStatus =
        OnlineStatus(time.uid, time.online, time.onCall)
}
