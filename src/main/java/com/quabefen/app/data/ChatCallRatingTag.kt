/*
 * Pairs a tag id with its text, built from protobuf one at a time or as a list, and written to a
 * Parcel as id then text. ChatCallRating writes and reads these tags inline, so this order is also
 * part of that parcel's layout.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.auvchat.proto.club9.Club9Object

@SuppressLint("ParcelCreator")
data class ChatCallRatingTag(var id: Long = 0L, var tag: String = "") : Parcelable {

    constructor(protoObj: Club9Object.ChatCallRatingTag) : this(
        id = protoObj.id,
        tag = protoObj.tag
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.id)
        dest.writeString(this.tag)
    }

    class Creator : Parcelable.Creator<ChatCallRatingTag> {
        override fun createFromParcel(parcel: Parcel): ChatCallRatingTag {
            // Reads id then text, matching writeToParcel. The text is never written as null
            // because the field is non-null.
            return ChatCallRatingTag(parcel.readLong(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ChatCallRatingTag?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatCallRatingTag> = Creator()

        fun fromProtoList(list: List<Club9Object.ChatCallRatingTag>): List<ChatCallRatingTag> {
            // Keeps the order of the proto list, and an empty list maps to an empty list.
            return list.map { ChatCallRatingTag(it) }
        }
    }
}
