/*
 * Holds a rating left for a call, converted from protobuf and passed as a Parcelable: the call id,
 * a snap id and a list of rating tags. The tag list is written by hand as a count followed by each
 * tag's fields. The Creator rebuilds the list with ChatCallRatingTag's creator, so the write and
 * read orders of both classes must stay in step.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.auvchat.proto.club9.Club9Object

@SuppressLint("ParcelCreator")
data class ChatCallRating(
    var call_id: Long = 0L,
    var snap_id: Long = 0L,
    var tags: List<ChatCallRatingTag> = ArrayList()
) : Parcelable {

    constructor(protoObj: Club9Object.ChatCallRating) : this(
        call_id = protoObj.callId,
        snap_id = protoObj.snapId,
        tags = ChatCallRatingTag.fromProtoList(protoObj.tagsList)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.call_id)
        dest.writeLong(this.snap_id)
        // For example, two tags write 2, then the first tag's id and text, then the second tag's.
        // An empty list writes only 0.
        dest.writeInt(this.tags.size)
        this.tags.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ChatCallRating> {
        override fun createFromParcel(parcel: Parcel): ChatCallRating {
            val callId = parcel.readLong()
            val snapId = parcel.readLong()
            // Tags are written as a count followed by each tag's own fields
            val count = parcel.readInt()
            // The count is used as the initial capacity. With 0 the loop does not run and the
            // rating gets an empty list.
            val tags = ArrayList<ChatCallRatingTag>(count)
            for (i in 0 until count) {
                tags.add(ChatCallRatingTag.CREATOR.createFromParcel(parcel))
            }
            return ChatCallRating(callId, snapId, tags)
        }

        override fun newArray(size: Int): Array<ChatCallRating?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatCallRating> = Creator()

        /**
         * Returns null for a null proto instead of building a rating from default values.
         */
        fun fromProtoObj(rating: Club9Object.ChatCallRating?): ChatCallRating? {
            return if (rating == null) null else {
                ChatCallRating(rating)
            }
        }
    }
}
