/*
 * Image id, URL and size; img_url is never null and defaults to empty.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class ImageInfo(
    var id: Long = 0,
    var img_url: String = "",
    var width: Int = 0,
    var height: Int = 0
) : Parcelable
