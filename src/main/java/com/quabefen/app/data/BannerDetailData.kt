/*
 * A banner: its image and the scheme link behind it.
 */
package com.quabefen.app.data

data class BannerDetailData(
    var type: Int = 0,
    var image_url: String? = null,
    var scheme_url: String? = null
)
