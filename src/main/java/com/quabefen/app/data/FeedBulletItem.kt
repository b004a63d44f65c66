/*
 * Id and text of one bullet entry of the feed.
 */
package com.quabefen.app.data

data class FeedBulletItem(
    var id: Long = 0,
    var content: String? = null
)
