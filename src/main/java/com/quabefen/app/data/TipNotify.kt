/*
 * Holds an icon URL and a message text. It can be built from the protobuf TipNotify or restored
 * from a parcel. writeToParcel and createFromParcel both use the order icon_url, then msg.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.auvchat.proto.club9.Club9Common

@SuppressLint("ParcelCreator")
data class TipNotify(var icon_url: String,
                     var msg: String
                     ) : Parcelable {
    /**
     * Copies the proto's iconUrl and msg fields straight into the two properties.
     */
    constructor(protoObj: Club9Common.TipNotify): this(protoObj.iconUrl, protoObj.msg)
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TipNotify> {
        override fun createFromParcel(parcel: Parcel): TipNotify {
            return TipNotify(
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<TipNotify?> {
            return arrayOfNulls(size)
        }

        /**
         * A null proto yields null rather than an empty notice, so callers can pass an optional
         * proto field directly.
         */
        fun fromProtoObj(pbObj: Club9Common.TipNotify?): TipNotify? {
            return pbObj?.let { TipNotify(it) }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon_url)
        dest.writeString(msg)
    }


}
