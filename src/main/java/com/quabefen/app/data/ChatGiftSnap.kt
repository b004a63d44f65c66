package com.quabefen.app.data

/**
 * The JSON content of a gift snap (snap type 8) sent in a private chat.
 */
data class ChatGiftSnap(
    var category: Int,
    var gift_id: Long,
    var to_uid: Long,
    var quantity: Int,
    var min_duration: Int,
    var max_duration: Int,
    var name: String?,
    var icon: String?,
    var animation_type: Int,
    var animation_url: String?,
    var price: Int,
    var value: Int
)
