/*
 * Holds the payment hand-off details: a product id, an optional check page URL, an order id and a
 * jump type. They are parceled as two strings, a long and an int, in declaration order.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class ThirdPayInfo(
    var google_prod_id: String = "",
    var check_page_url: String? = null,
    var order_id: Long = 0,
    var jump_type: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(google_prod_id)
        dest.writeString(check_page_url)
        dest.writeLong(order_id)
        dest.writeInt(jump_type)
    }

    companion object CREATOR : Parcelable.Creator<ThirdPayInfo> {
        override fun createFromParcel(parcel: Parcel): ThirdPayInfo {
            // google_prod_id is declared non-null, so the first read is asserted non-null with !!.
            // check_page_url may come back null.
            return ThirdPayInfo(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ThirdPayInfo?> {
            return arrayOfNulls(size)
        }
    }
}
