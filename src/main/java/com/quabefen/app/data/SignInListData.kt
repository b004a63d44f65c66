/*
 * Holds one day-by-day sign-in view: purchase flags, a CoinChargeData option, original and current
 * bundle prices, and the per-day items. focusIndex picks a day from the item statuses.
 * writeToParcel and CREATOR must keep the same field order, since the parcel stores values in
 * sequence with no field tags.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class SignInListData(
    // 是否已充值
    var paid: Boolean = false,
    var rewardful: Boolean = false,
    var option: CoinChargeData,
    // 大礼包原价
    var oPrice: String? = null,
    // 大礼包现价
    var price: String?= null,
    // 每天的签到情况
    var item_list: List<SignInItem>?
) : Parcelable {

    // Index of the first matching day, or 0 when none matches
    fun focusIndex(): Int {
        // When rewardful, this finds the first day whose free or paid status is 1; otherwise it
        // finds the first day where either status is 0. For example, rewardful false with days
        // (1,1),(1,0),(0,0) gives 1.
        if (rewardful){
            item_list?.forEachIndexed { index, item ->
                if (item.status_free == 1 || item.status_pay == 1) {
                    return index
                }
            }
        }else{
            item_list?.forEachIndexed { index, item ->
                if (item.status_free == 0 || item.status_pay == 0) {
                    return index
                }
            }
        }

        // A null list, an empty list and a list with no match all give 0, the same result as a
        // match on the first day.
        return 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (paid) 1 else 0)
        dest.writeInt(if (rewardful) 1 else 0)
        // option is written inline with no presence flag, so CREATOR must read it with
        // CoinChargeData.CREATOR at exactly this position.
        option.writeToParcel(dest, flags)
        dest.writeString(oPrice)
        dest.writeString(price)
        // Presence flag, then size and items
        val list = item_list
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SignInListData> {
        override fun createFromParcel(parcel: Parcel): SignInListData {
            // Arguments are evaluated left to right, so the reads follow the write order: two
            // flags, option, two prices, then the list.
            return SignInListData(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                CoinChargeData.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<SignInItem>(size)
                    // Each SignInItem consumes its own bytes, so the item count must match what
                    // writeToParcel wrote.
                    repeat(size) {
                        list.add(SignInItem.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<SignInListData?> {
            return arrayOfNulls(size)
        }
    }
}
