/*
 * Carries a video's id, duration, playback and cover URLs and dimensions; Parcelize generates the
 * Parcelable code.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Video(
    var id: Long = 0,
    var duration: Int = 0,
    var video_url: String? = null,
    var cover_url: String? = null,
    val width: Int = 0,
    val height: Int = 0
) : Parcelable {


}
