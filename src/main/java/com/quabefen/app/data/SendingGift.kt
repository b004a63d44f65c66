package com.quabefen.app.data

import com.quabefen.app.UivaApplication

/**
 * A gift on its way to the screen: who sent it, what and how many. displayTime is when its combo
 * row was first shown (0 until then); a combo of the same gift by the same sender stays open for
 * the gift's max_duration from that time.
 */
open class SendingGift(
    var quantity: Int,
    var from: User,
    var gift: Gift,
    var displayTime: Long = 0L
) {
    fun fromNickName(): String? = from.nick_name

    fun fromAvatarUrl(): String? = from.avatar_url

    fun isFromSamePersonAndSameGift(other: SendingGift): Boolean =
        from.uid == other.from.uid && gift.id == other.gift.id

    fun isInDisplayEffectTime(): Boolean =
        displayTime > 0 && System.currentTimeMillis() - displayTime < gift.max_duration

    /** A gift with an SVGA animation plays full screen. */
    fun isBigGift(): Boolean = !gift.animation_url.isNullOrEmpty()

    fun isSendByMe(): Boolean = from.uid == UivaApplication.getInstance().uid
}
