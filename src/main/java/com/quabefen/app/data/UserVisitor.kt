/*
 * Pairs a visiting user with an access count, update time and visit place, made parcelable through
 * kotlinx.parcelize.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
data class UserVisitor(
    var access_count: Int = 0,
    var user: User? = null,
    var update_time: Long = 0,
    var visit_place: Int = 0,
) : Parcelable
