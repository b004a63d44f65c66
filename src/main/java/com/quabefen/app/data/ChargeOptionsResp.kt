/*
 * Moves an optional list of CoinChargeData through a Parcel by hand. writeToParcel emits a
 * presence flag, then the count, then each item's own parcel form. createFromParcel reads them
 * back in that same order through CoinChargeData's creator, so both sides must change together.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class ChargeOptionsResp(
    var options: List<CoinChargeData>?         ): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Leading flag: 0 for a null list, 1 followed by size and items otherwise
        if (options == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            val len = options!!.size;
            dest.writeInt(len);
            options!!.forEach { it.writeToParcel(dest, flags) }
        }

    }

    companion object CREATOR : Parcelable.Creator<ChargeOptionsResp> {
        override fun newArray(size: Int): Array<ChargeOptionsResp?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): ChargeOptionsResp {
            if (parcel.readInt() == 0) {
                return ChargeOptionsResp(null)
            } else {
                val len = parcel.readInt()
                val options = ArrayList<CoinChargeData>(len)
                // Reads exactly len items; with len 0 the range 0..-1 is empty and an empty list,
                // not null, is returned.
                for (i in 0..len - 1) {
                    options.add(CoinChargeData.CREATOR.createFromParcel(parcel));
                }
                return ChargeOptionsResp(options);
            }

        }
    }
}
