/*
 * Country or region with code, name, icon, popularity and index letter; parcelled inside
 * User.country and UserProfile.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class ProfileRegion(
    var id: Long = 0,
    var code: String? = null,
    var name: String? = null,
    var icon: String? = null,
    var popular: Int = 0,
    var letter: String? = null
) : Parcelable
