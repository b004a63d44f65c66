/*
 * One gift shown on a user, with name, icon and total count; parcelled inside User.gifts.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class UserGift(
    var id: Long = 0,
    var name: String? = null,
    var icon: String? = null,
    var total_count: Int = 0
) : Parcelable
