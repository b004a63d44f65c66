/*
 * Records an order to check, with its id, time and pay mode, and parcels the three values as long,
 * long, int in that order. Equality and hashing use only order_id, so two records for the same
 * order with different time or pay_mode count as equal in sets and as map keys.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class PayCheckOrder(
    var order_id: Long = 0,
    var time: Long = 0,
    var pay_mode: Int = 0
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt()
    )

    /**
     * Overrides the data-class equality, so order 7 at time 100 equals order 7 at time 200.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other is PayCheckOrder && (this === other || order_id == other.order_id)
    }

    override fun hashCode(): Int {
        return order_id.hashCode()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(order_id)
        parcel.writeLong(time)
        parcel.writeInt(pay_mode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayCheckOrder> {
        override fun createFromParcel(parcel: Parcel): PayCheckOrder {
            return PayCheckOrder(parcel)
        }

        override fun newArray(size: Int): Array<PayCheckOrder?> {
            return arrayOfNulls(size)
        }
    }
}
