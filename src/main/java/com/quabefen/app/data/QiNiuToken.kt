/*
 * Tokens for images, videos and voice, with the time they expire.
 */
package com.quabefen.app.data

data class QiNiuToken(
    var img_token: String? = null,
    var video_token: String? = null,
    var voice_token: String? = null,
    var expire_time: Long = 0
)
