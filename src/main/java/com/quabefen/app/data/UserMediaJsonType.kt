/*
 * Pairs a Long id with an Int type and parcels them as a long followed by an int, which
 * createFromParcel reads back in the same order.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class UserMediaJsonType(
    var id: Long = 0,
    var type:Int) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UserMediaJsonType> {
        override fun createFromParcel(parcel: Parcel): UserMediaJsonType {
            return UserMediaJsonType(
                parcel.readLong(),
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<UserMediaJsonType?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Gives id 0 and type 0 so the class can be built without arguments, since type has no default
     * of its own.
     */
    constructor() : this(0, 0)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeInt(type)
    }
}
