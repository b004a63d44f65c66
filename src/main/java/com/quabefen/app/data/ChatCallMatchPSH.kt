/*
 * Holds a call match push, built from its protobuf message and passed around as a Parcelable: the
 * call, the matched user, a match id and a video URL. Fields are written and read in one fixed
 * order. The call is written inline, but the user is written with its class name, so the two are
 * read back in different ways.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.auvchat.proto.club9.Club9Call
import convert.MessageFactory

@SuppressLint("ParcelCreator")
data class ChatCallMatchPSH(
    var call: ChatCall,
    var match_user: User,
    var match_id: Long,
    var video_url: String
) : Parcelable {

    constructor(protoObj: Club9Call.ChatCallMatchPSH) : this(
        call = ChatCall(protoObj.call),
        match_user = MessageFactory.toUser(protoObj.matchUser),
        match_id = protoObj.matchId,
        video_url = protoObj.videoUrl
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        call.writeToParcel(parcel, flags)
        // writeParcelable records the user's class name before its fields, and readParcelable
        // needs that name to find the right creator.
        parcel.writeParcelable(match_user, flags)
        parcel.writeLong(match_id)
        parcel.writeString(video_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ChatCallMatchPSH> {
        override fun createFromParcel(parcel: Parcel): ChatCallMatchPSH {
            return ChatCallMatchPSH(
                ChatCall.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(ChatCallMatchPSH::class.java.classLoader)!!,
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ChatCallMatchPSH?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatCallMatchPSH> = Creator()
    }
}
