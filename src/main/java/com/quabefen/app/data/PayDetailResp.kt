/*
 * Carries an optional CoinChargeData through a Parcel: writeToParcel writes a 0/1 presence int and
 * then the nested data, and CREATOR reads them back in that same order.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class PayDetailResp(
    var option: CoinChargeData?,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val option = this.option
        if (option == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            option.writeToParcel(dest, flags)
        }
    }


    companion object CREATOR : Parcelable.Creator<PayDetailResp> {
        /**
         * A presence int of 0 yields a null option; any other value hands the rest of the parcel
         * to CoinChargeData's creator.
         */
        override fun createFromParcel(parcel: Parcel) =
            PayDetailResp(if (parcel.readInt() == 0) null else CoinChargeData.CREATOR.createFromParcel(parcel))
        override fun newArray(size: Int) = arrayOfNulls<PayDetailResp>(size)
    }
}
