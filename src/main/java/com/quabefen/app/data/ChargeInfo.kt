/*
 * Carries one discount flag across Android Parcels: writeToParcel stores it as a single int and
 * the companion creator rebuilds the object from that int.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class ChargeInfo(var best_discount: Boolean = false) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (this.best_discount) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ChargeInfo> {
        override fun newArray(size: Int): Array<ChargeInfo?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): ChargeInfo {
            val bst_dis = parcel.readInt()
            // Any nonzero int reads back as true, so the 1 written for true restores true and 0
            // restores false.
            return ChargeInfo(bst_dis != 0)
        }
    }
}
