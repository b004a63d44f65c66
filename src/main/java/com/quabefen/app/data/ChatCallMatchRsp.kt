/*
 * Carries the reply to a call match request: a result code, an optional message, a wait count and
 * an optional list of avatar strings. It is built from the protobuf reply, or through
 * fromProtoObj, which also accepts null. It is flattened to a Parcel in the same order it is read
 * back.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.auvchat.proto.club9.Club9Call

@SuppressLint("ParcelCreator")
data class ChatCallMatchRsp(
    var code: Int,
    var msg: String? = null,
    var waitCount: Int,
    var randomAvatars: List<String>? = null
) : Parcelable {

    constructor(protoObj: Club9Call.ChatCallMatchRsp) : this(
        code = protoObj.code,
        msg = protoObj.msg,
        waitCount = protoObj.waitCount,
        randomAvatars = protoObj.randomAvatarsList
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        // writeString accepts null, so a missing message is read back as null.
        parcel.writeString(msg)
        parcel.writeInt(waitCount)
        // A null list is written as a length of -1, and createStringArrayList turns that back into
        // null rather than an empty list.
        parcel.writeStringList(randomAvatars)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ChatCallMatchRsp> {
        override fun createFromParcel(parcel: Parcel): ChatCallMatchRsp {
            return ChatCallMatchRsp(
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<ChatCallMatchRsp?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatCallMatchRsp> = Creator()

        /**
         * Null in gives null out, so callers can pass an optional reply straight through.
         */
        fun fromProtoObj(rsp: Club9Call.ChatCallMatchRsp?): ChatCallMatchRsp? {
            return if (rsp == null) null else ChatCallMatchRsp(rsp)
        }
    }
}
