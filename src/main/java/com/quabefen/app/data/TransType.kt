/*
 * Pairs a numeric id with a description text for parcelling. The id is written as a long first and
 * the text second, and it is read back in the same order.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class TransType(var id: Long, var type_desc: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransType> {
        override fun createFromParcel(parcel: Parcel): TransType {
            // The read order must match writeToParcel: the long id, then the string.
            return TransType(parcel.readLong(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TransType?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(type_desc)
    }


}
