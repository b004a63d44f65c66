/*
 * Holds a nullable list of NewChargeData packages and parcels it as a presence flag, a count and
 * then each package in list order. Reading depends on every NewChargeData consuming exactly the
 * bytes its writeToParcel produced.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class NewPayOptions(
    var common: List<NewChargeData>?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        // a leading 0 marks a null list, otherwise the size follows
        parcel.readInt().takeIf { it != 0 }?.let {
            val size = parcel.readInt()
            // Calls the creator size times in order; a size of 0 gives an empty but non-null list,
            // unlike a flag of 0, which gives null.
            MutableList(size) {
                NewChargeData.CREATOR.createFromParcel(parcel)
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        common?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { price ->
                price.writeToParcel(parcel, flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewPayOptions> {
        override fun createFromParcel(parcel: Parcel): NewPayOptions {
            return NewPayOptions(parcel)
        }

        override fun newArray(size: Int): Array<NewPayOptions?> {
            return arrayOfNulls(size)
        }
    }
}
