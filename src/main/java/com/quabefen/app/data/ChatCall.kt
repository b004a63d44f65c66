package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.auvchat.proto.club9.Club9Object
import com.quabefen.app.UivaApplication

/**
 * A chat call as the IM server sends it. from is the caller's uid. status: 0 new, 1 ringing,
 * 2 accepted, 3 talking, 4 timed out, 5 no answer, 6 refused, 7 cancelled, 9 ended; 4 and up
 * is over. user is the other party, kept by the app across updates of the same call.
 */
@SuppressLint("ParcelCreator")
data class ChatCall(
    var id: Long,
    var chat_id: Long,
    var from: Long,
    var subscriber_id: Long,
    var deduction_time: Long,
    var media: Int,
    var cost: Int,
    var chat_price: Int,
    var balance: Long,
    var source_type: Int,
    var status: Int,
    var channel_key: String?,
    var bye_reason: Int,
    var is_induce: Boolean = false,
    var induce_video: String? = null,
    var duration: Int = 0,
    var retryTimes: Int = 0,
    var user: User? = null,
    var ratingCard: ChatCallRating? = null
) : Parcelable {

    constructor(protoObj: Club9Object.ChatCall) : this(
        id = protoObj.id,
        chat_id = protoObj.chatId,
        from = protoObj.from.uid,
        subscriber_id = protoObj.subscriberId,
        deduction_time = if (protoObj.startTime > 0) protoObj.startTime else 0L,
        media = protoObj.media,
        // Each begun minute of talk is paid, the first as the call starts.
        cost = if (protoObj.startTime > 0) (protoObj.duration / 60 + 1) * protoObj.chatPrice else 0,
        chat_price = protoObj.chatPrice,
        balance = protoObj.balance,
        source_type = protoObj.sourceType,
        status = protoObj.status,
        channel_key = protoObj.channelKey,
        bye_reason = 0,
        is_induce = protoObj.isInduce,
        induce_video = protoObj.induceVideo,
        duration = protoObj.duration,
        ratingCard = if (protoObj.hasRating()) ChatCallRating(protoObj.rating) else null
    )

    val isMeCalling: Boolean
        get() = from == UivaApplication.getInstance().uid

    val isEnd: Boolean
        get() = isEnd(status)

    /** A host's recorded video plays instead of a live channel. */
    fun hasVideo(): Boolean = is_induce && !induce_video.isNullOrEmpty()

    /** AI video call: an induced call not started from a promotion (source_type 2). */
    fun aivCall(): Boolean = is_induce && source_type != 2

    /** AI call from a promotion (source_type 2). */
    fun aicfCall(): Boolean = is_induce && source_type == 2

    /** Billing runs once the call is talking. */
    fun billingStart(): Boolean = deduction_time > 0

    fun isVoiceCall(): Boolean = media == 0

    fun showChatPrice(): Boolean = !is_induce && chat_price > 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(chat_id)
        parcel.writeLong(from)
        parcel.writeLong(subscriber_id)
        parcel.writeLong(deduction_time)
        parcel.writeInt(media)
        parcel.writeInt(cost)
        parcel.writeInt(chat_price)
        parcel.writeLong(balance)
        parcel.writeInt(source_type)
        parcel.writeInt(status)
        parcel.writeString(channel_key)
        parcel.writeInt(bye_reason)
        parcel.writeInt(if (is_induce) 1 else 0)
        parcel.writeString(induce_video)
        parcel.writeInt(duration)
        parcel.writeInt(retryTimes)
        parcel.writeParcelable(user, flags)
        parcel.writeParcelable(ratingCard, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatCall> {
        override fun createFromParcel(parcel: Parcel): ChatCall {
            return ChatCall(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() == 1,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readParcelable(User::class.java.classLoader),
                parcel.readParcelable(ChatCallRating::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ChatCall?> {
            return arrayOfNulls(size)
        }

        fun isEnd(status: Int): Boolean = status >= 4

        /** A null message gives null. */
        fun fromProtoObj(pbObj: Club9Object.ChatCall?): ChatCall? {
            return pbObj?.let { ChatCall(it) }
        }
    }
}
