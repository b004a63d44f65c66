/*
 * Wraps an optional NewChargeData for parcelling, writing an int presence flag before the nested
 * object so the reader knows whether one follows.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class NewPayDetailResp(
    var option: NewChargeData?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let {
            NewChargeData.createFromParcel(parcel)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (option == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            option!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewPayDetailResp> {
        override fun createFromParcel(parcel: Parcel): NewPayDetailResp {
            return NewPayDetailResp(parcel)
        }

        override fun newArray(size: Int): Array<NewPayDetailResp?> {
            return arrayOfNulls(size)
        }
    }
}
