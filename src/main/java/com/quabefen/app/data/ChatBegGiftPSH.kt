/*
 * Holds the gift, sender uid, scene type, scene id and beg id taken from a Club9Call.BegGiftPSH
 * proto, and passes them between Android components as a Parcelable. The gift goes into the Parcel
 * first through its own writeToParcel, followed by the four primitives. createFromParcel must read
 * them in that exact order, because a Parcel keeps no field names.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.auvchat.proto.club9.Club9Call

@SuppressLint("ParcelCreator")
data class ChatBegGiftPSH(
    var gift: Gift,
    var from_uid: Long,
    var scene_type: Int,
    var scene_id: Long,
    var beg_id: Long
) : Parcelable {

    constructor(protoObj: Club9Call.BegGiftPSH) : this(
        Gift(protoObj.gift),
        protoObj.fromUid,
        protoObj.sceneType,
        protoObj.sceneId,
        protoObj.begId
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        this.gift.writeToParcel(dest, flags)
        dest.writeLong(this.from_uid)
        dest.writeInt(this.scene_type)
        dest.writeLong(this.scene_id)
        dest.writeLong(this.beg_id)
    }

    companion object CREATOR : Parcelable.Creator<ChatBegGiftPSH> {
        override fun newArray(size: Int): Array<ChatBegGiftPSH?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): ChatBegGiftPSH {
            // Kotlin evaluates arguments left to right, so the gift is read first, then long, int,
            // long, long, matching the write order.
            return ChatBegGiftPSH(
                parcelableCreator<Gift>().createFromParcel(parcel),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong()
            )
        }
    }
}
