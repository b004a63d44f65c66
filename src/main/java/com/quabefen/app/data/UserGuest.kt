/*
 * Holds two guest counters and parcels them as two ints, total first and new second.
 * createFromParcel reads them by position in that same order, so swapping either side would swap
 * the values.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class UserGuest(
    var user_guest_total :Int = 0,
    var user_guest_new: Int = 0) : Parcelable {

    companion object CREATOR : Parcelable.Creator<UserGuest> {
        override fun createFromParcel(parcel: Parcel): UserGuest {
            // Arguments are positional: the first int becomes user_guest_total and the second
            // user_guest_new.
            return UserGuest(
                parcel.readInt(),
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<UserGuest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(user_guest_total)
        dest.writeInt(user_guest_new)
    }
}
