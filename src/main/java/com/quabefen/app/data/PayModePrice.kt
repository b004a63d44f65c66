package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * The price of an option in one pay channel (pay_mode). Parcelled by hand; writeToParcel and
 * CREATOR keep one order.
 */
@SuppressLint("ParcelCreator")
data class PayModePrice(
    var pay_mode: Int = 0,
    var name: String? = null,
    var icon: String? = null,
    var price: Float? = null,
    var currency: String? = null
) : Parcelable {
    /**
     * "USD 9.99", or empty while currency or price is missing.
     */
    val convertPrice: String
        get() = if (currency != null && price != null) "$currency $price" else ""

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(pay_mode)
        dest.writeString(name)
        dest.writeString(icon)
        val p = price
        if (p == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(p)
        }
        dest.writeString(currency)
    }

    companion object CREATOR : Parcelable.Creator<PayModePrice> {
        override fun createFromParcel(parcel: Parcel) = PayModePrice(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<PayModePrice?> = arrayOfNulls(size)
    }
}
