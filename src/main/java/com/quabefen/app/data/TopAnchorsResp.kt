/*
 * Parcels an optional list of User. It writes a presence flag, then the count, then each element
 * through writeParcelable. createFromParcel mirrors that layout, so the flag, size and element
 * reads must stay in step with writeToParcel.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class TopAnchorsResp(var top_anchors: List<User>?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TopAnchorsResp> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): TopAnchorsResp {
            var top_anchors: ArrayList<User?>?
            if (parcel.readInt() == 0) {
                top_anchors = null
            } else {
                // The count tells how many readParcelable calls to make; a count of 0 gives an
                // empty list rather than null.
                val size = parcel.readInt()
                top_anchors = ArrayList()
                repeat(size, {
                    // Elements are read with this class's class loader so that User can be
                    // resolved.
                    top_anchors.add(parcel.readParcelable<User>(TopAnchorsResp::class.java.classLoader))
                })
            }
            // The list is built with nullable elements and then cast unchecked to List<User>.
            return TopAnchorsResp(top_anchors as List<User>?)
        }

        override fun newArray(size: Int): Array<TopAnchorsResp?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        top_anchors?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach {
                dest.writeParcelable(it, flags)
            }
        } ?: run {
            dest.writeInt(0)
        }
    }
}
