/*
 * Wraps an optional UserDiscover for parceling as a flag int followed, when present, by the
 * UserDiscover written in place by its own writeToParcel and read back by UserDiscover.CREATOR.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class UserDiscoverResp(var discover_detail: UserDiscover?) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UserDiscoverResp> {
        override fun createFromParcel(parcel: Parcel): UserDiscoverResp {
            return UserDiscoverResp(discover_detail = run {
                val isNotNull = parcel.readInt()
                // Only a 0 flag gives null; 1 means UserDiscover's layout follows directly, with
                // no class name before it.
                if (isNotNull == 0) {
                    null
                } else {
                    UserDiscover.CREATOR.createFromParcel(parcel)
                }
            })
        }

        override fun newArray(size: Int): Array<UserDiscoverResp?> {
            return arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
       // The nested object is written inline rather than through writeParcelable, to match the
       // direct CREATOR call in createFromParcel.
       if (discover_detail == null) {
           dest.writeInt(0)
       } else {
           dest.writeInt(1)
           discover_detail!!.writeToParcel(dest,flags)
       }
    }
}
