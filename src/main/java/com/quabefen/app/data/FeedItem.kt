/*
 * One feed post: its id, the author's uid, text and creation time.
 */
package com.quabefen.app.data

data class FeedItem(
    var id: Long = 0,
    var uid: Long = 0,
    var content: String? = null,
    var create_time: Long = 0
)
