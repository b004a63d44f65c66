/*
 * Carries an optional list of UserComment through an Android Parcel. writeToParcel writes a
 * presence flag, then the count, then each item's own parcel form. createFromParcel reads them
 * back in exactly that order, because a Parcel is read by position and has no field names.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class UserCommentsResp(var latest_ratings: List<UserComment>?) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UserCommentsResp> {
        override fun createFromParcel(parcel: Parcel): UserCommentsResp {
            return UserCommentsResp(latest_ratings = run {
                // Only 0 restores null, and any other flag counts as present, so an empty list
                // comes back empty rather than null.
                val isNotNull = parcel.readInt()
                if (isNotNull == 0) {
                    null
                } else {
                    // The size both presizes the list and sets how many items are read; for
                    // example, flag 1 and size 2 read exactly two comments.
                    val tmpSize = parcel.readInt()
                    val list = ArrayList<UserComment>(tmpSize)
                    repeat(tmpSize) {
                        // Items are read one after another from where the size left off, in the
                        // order writeToParcel wrote them.
                        val ele = UserComment.CREATOR.createFromParcel(parcel)
                        list.add(ele)
                    }
                    list
                }
            })
        }

        override fun newArray(size: Int): Array<UserCommentsResp?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 0 marks a null list; 1 is followed by the size and the items
        val tmpList = latest_ratings
        if (tmpList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tmpList.size)
            for (ele in tmpList) {
                ele.writeToParcel(dest, flags)
            }
        }

    }
}
