package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A coupon of the user. type TYPE_CHAT_CALL_EXPERIENCE is a free call card; status
 * STATUS_AVAILABLE means it can be used now.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class Coupon(
    var id: Long = 0,
    var user_coupon_id: Long = 0,
    var coupon_id: Int = 0,
    var type: Int = 0,
    var name: String? = null,
    var status: Int = 0,
    var duration: Int = 0,
    var expire_time: Long = 0
) : Parcelable {
    fun isChatCallExperienceCard(): Boolean = type == TYPE_CHAT_CALL_EXPERIENCE

    fun isAvailable(): Boolean = status == STATUS_AVAILABLE

    companion object {
        const val TYPE_CHAT_CALL_EXPERIENCE = 1
        const val STATUS_AVAILABLE = 1
    }
}
