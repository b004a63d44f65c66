/*
 * Extra profile data for a user: age and region in UserProfile, an online status and a recharge
 * count.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class UserExtend(
    var profile: UserProfile? = null,
    var online_status: OnlineStatus? = null,
    var recharge: Int = 0
) : Parcelable {
    /**
     * Any positive recharge counts; 0 or a negative value means none.
     */
    fun hasRecharge(): Boolean = recharge > 0
}

@SuppressLint("ParcelCreator")
@Parcelize
data class UserProfile(
    var age: Int = 0,
    var country_region: ProfileRegion? = null
) : Parcelable
