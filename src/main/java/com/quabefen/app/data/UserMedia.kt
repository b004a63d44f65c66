/*
 * One media entry of a user, with image and video slots, a type, status and vip flag; parcelled
 * inside User.userMedias.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class UserMedia(
    var id: Long = 0,
    var type: Int = 0,
    var image: ImageInfo? = null,
    var video: Video? = null,
    var status: Int = 0,
    var vip: Int = 0
) : Parcelable
