package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class OnlineStatus(
    var uid: Long = 0,
    @SerializedName("online") private var online: Boolean = false,
    @SerializedName("on_call") var isOn_call: Boolean = false
) : Parcelable {
    val isOnline: Boolean get() = online

    fun setOnline(online: Boolean) {
        this.online = online
    }

    fun isBusy(): Boolean = isOn_call
}
