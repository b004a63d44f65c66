/*
 * Carries an optional list of UserProfileMedia through a Parcel, using the same layout as the list
 * part of UserDiscover. That layout is a presence flag, then the size, then each item's own parcel
 * form. Reading mirrors writing step for step.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

@SuppressLint("ParcelCreator")
data class UserMediasResp(var pic_video_list: List<UserProfileMedia>?) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UserMediasResp> {
        override fun createFromParcel(parcel: Parcel): UserMediasResp {
            return UserMediasResp(pic_video_list = run {
                val isNotNull = parcel.readInt()
                // Only 0 gives null. An empty list is written as flag 1 and size 0, and it comes
                // back empty.
                if (isNotNull == 0) {
                    null
                } else {
                    val tmpSize = parcel.readInt()
                    // The size presizes the list and fixes how many items are read; for example,
                    // flag 1 and size 3 read exactly three items.
                    val list = ArrayList<UserProfileMedia>(tmpSize)
                    repeat(tmpSize) {
                        val ele = parcelableCreator<UserProfileMedia>().createFromParcel(parcel)
                        list.add(ele)
                    }
                    list
                }
            })
        }

        override fun newArray(size: Int): Array<UserMediasResp?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
       // 0 marks a null list; 1 is followed by the size and the items
       val tmpList =  pic_video_list
        if (tmpList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tmpList.size)
            for (ele in tmpList) {
                // Items are written in list order, so the reader rebuilds the same order.
                ele.writeToParcel(dest,flags)
            }
        }
    }
}
