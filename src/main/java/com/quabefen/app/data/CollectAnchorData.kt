package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A featured collection of hosts.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class CollectAnchorData(
    var id: Long = 0,
    var name: String? = null
) : Parcelable
