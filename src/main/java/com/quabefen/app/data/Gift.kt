package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A gift of the catalogue. type_id names its GiftType.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class Gift(
    var id: Long = 0,
    var type_id: Long = 0,
    var name: String? = null,
    var icon: String? = null,
    var price: Int = 0,
    var animation_url: String? = null,
    var animation_type: Int = 0,
    var min_duration: Int = 0,
    var max_duration: Int = 0
) : Parcelable {
    /** Picked in the gift panel; kept on the client only. */
    @IgnoredOnParcel
    var selected: Boolean = false
}
