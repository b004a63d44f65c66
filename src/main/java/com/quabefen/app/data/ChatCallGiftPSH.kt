/*
 * Turns a call gift push from its protobuf message into a Parcelable so it can be passed between
 * Android components. The proto constructor copies each field and builds the nested Gift from its
 * own proto message. writeToParcel and the Creator handle the same six values in one fixed order,
 * so any change to one must be made in the other.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.auvchat.proto.club9.Club9Call

@SuppressLint("ParcelCreator")
data class ChatCallGiftPSH(
    val call_id: Long,
    var gift: Gift,//礼物
    var quantity: Int,//赠送数量
    var from_uid: Long,//赠送人用户ID
    var to_uid: Long,//接收人用户ID
    var create_time: Long//创建时间
) : Parcelable {

    constructor(protoObj: Club9Call.ChatCallGiftPSH) : this(
        call_id = protoObj.callId,
        gift = Gift(protoObj.gift),
        quantity = protoObj.quantity,
        from_uid = protoObj.fromUid,
        to_uid = protoObj.toUid,
        create_time = protoObj.createTime
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(call_id)
        // The gift is written inline with no class name or null flag, so it cannot be null here.
        // The Creator must read it back with Gift's creator at exactly this position.
        gift.writeToParcel(parcel, flags)
        parcel.writeInt(quantity)
        parcel.writeLong(from_uid)
        parcel.writeLong(to_uid)
        parcel.writeLong(create_time)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ChatCallGiftPSH> {
        override fun createFromParcel(parcel: Parcel): ChatCallGiftPSH {
            return ChatCallGiftPSH(
                parcel.readLong(),
                parcelableCreator<Gift>().createFromParcel(parcel),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ChatCallGiftPSH?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on the class, which is where the Android
         * Parcel machinery looks when it rebuilds this type.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ChatCallGiftPSH> = Creator()
    }

}
