package com.quabefen.app.data

/**
 * A gift sent in a call, by from to to.
 */
class ChatCallGift(
    quantity: Int,
    var call_id: Long,
    from: User,
    var to: User,
    gift: Gift,
    displayTime: Long = 0L,
    var create_time: Long = 0L
) : SendingGift(quantity, from, gift, displayTime)
