package com.quabefen.app.data

/**
 * The json_content of a snap; category 8 is a gift with its animation.
 */
data class ChatJsonMessage(
    var category: Int = 0,
    var animation_url: String? = null
)
