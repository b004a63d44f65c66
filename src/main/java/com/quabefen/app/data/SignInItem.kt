package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * One day of the sign-in calendar. Each status is 0 not yet due, 1 can be taken, 2 taken.
 * Parcelled by hand; writeToParcel and CREATOR keep one order.
 */
@SuppressLint("ParcelCreator")
data class SignInItem(
    var num: Int = 0,
    var coin_free: Int = 0,
    var coin_pay: Int = 0,
    var vip_pay: Int = 0,
    var status_free: Int = 0,
    var status_pay: Int = 0
) : Parcelable {
    /**
     * A day that is due: its reward can be or has been taken.
     */
    fun active(): Boolean = status_free != 0 || status_pay != 0

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(num)
        dest.writeInt(coin_free)
        dest.writeInt(coin_pay)
        dest.writeInt(vip_pay)
        dest.writeInt(status_free)
        dest.writeInt(status_pay)
    }

    companion object CREATOR : Parcelable.Creator<SignInItem> {
        override fun createFromParcel(parcel: Parcel) = SignInItem(
            parcel.readInt(), parcel.readInt(), parcel.readInt(),
            parcel.readInt(), parcel.readInt(), parcel.readInt()
        )

        override fun newArray(size: Int): Array<SignInItem?> = arrayOfNulls(size)
    }
}
