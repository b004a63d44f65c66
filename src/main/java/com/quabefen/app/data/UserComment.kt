/*
 * Holds one user's rating, with its score, text and time, and parcels it by hand as a fixed
 * sequence of longs, strings and ints.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * A rating left after a call. Parcelled by hand; writeToParcel and CREATOR keep one order.
 */
@SuppressLint("ParcelCreator")
data class UserComment(
    var uid: Long = 0,
    var nick_name: String? = null,
    var avatar_url: String? = null,
    var score: Int = 0,
    var content: String? = null,
    var create_time: Long = 0
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The write order long, string, string, int, string, long must match createFromParcel exactly.
     * A parcel carries no field names, so swapping two writes shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(uid)
        dest.writeString(nick_name)
        dest.writeString(avatar_url)
        dest.writeInt(score)
        dest.writeString(content)
        dest.writeLong(create_time)
    }

    companion object CREATOR : Parcelable.Creator<UserComment> {
        override fun createFromParcel(parcel: Parcel) = UserComment(
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readLong()
        )

        override fun newArray(size: Int): Array<UserComment?> = arrayOfNulls(size)
    }
}
