package com.quabefen.app.data

/**
 * The json_content of a gift sent in a chat (category 8); ChatJsonMessage reads category and
 * animation_url back.
 */
data class ChatGiftSnap(
    var category: Int = 0,
    var gift_id: Long = 0,
    var uid: Long = 0,
    var count: Int = 0,
    var min_duration: Int = 0,
    var max_duration: Int = 0,
    var name: String? = null,
    var icon: String? = null,
    var animation_type: Int = 0,
    var animation_url: String? = null,
    var price: Int = 0,
    var value: Int = 0
)
