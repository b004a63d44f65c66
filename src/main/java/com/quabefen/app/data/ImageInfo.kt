package com.quabefen.app.data

/**
 * One image of a multi-image snap: a local path until uploaded, then the server url and id.
 */
data class ImageInfo(
    var img_url: String = "",
    var id: Long = 0,
    var width: Int = 0,
    var height: Int = 0
)
