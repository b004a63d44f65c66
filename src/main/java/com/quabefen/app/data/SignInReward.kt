/*
 * Holds a paid flag plus coin and vip counts. These are parceled as three ints in declaration
 * order, with the flag stored as 1 or 0.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class SignInReward(
    var paid: Boolean = false,
    var coin: Int = 0,
    var vip: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (paid) 1 else 0)
        dest.writeInt(coin)
        dest.writeInt(vip)
    }

    companion object CREATOR : Parcelable.Creator<SignInReward> {
        override fun createFromParcel(parcel: Parcel): SignInReward {
            // Reads in write order. Any non-zero first int becomes paid = true; for example, 1,
            // 50, 7 gives paid true, coin 50, vip 7.
            return SignInReward(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SignInReward?> {
            return arrayOfNulls(size)
        }
    }
}
