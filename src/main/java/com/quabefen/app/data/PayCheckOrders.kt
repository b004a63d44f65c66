/*
 * Keeps pending order checks in a map keyed by a Long and parcels it as an entry count followed by
 * key and order pairs. The key is written separately from the order, so it is restored as written
 * even if it differs from the order's own order_id.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class PayCheckOrders(
    var orders: HashMap<Long, PayCheckOrder> = HashMap(),
) : Parcelable {
    constructor(parcel: Parcel) : this(
        HashMap<Long, PayCheckOrder>().apply {
            // The count is read once when the range is built; a count of 0 gives an empty map, and
            // a repeated key keeps the later order.
            for (index in 0 until parcel.readInt()) {
                put(parcel.readLong(), PayCheckOrder.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(orders.size)
        for ((order_id, check) in orders) {
            parcel.writeLong(order_id)
            check.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayCheckOrders> {
        override fun createFromParcel(parcel: Parcel): PayCheckOrders {
            return PayCheckOrders(parcel)
        }

        override fun newArray(size: Int): Array<PayCheckOrders?> {
            return arrayOfNulls(size)
        }
    }
}
