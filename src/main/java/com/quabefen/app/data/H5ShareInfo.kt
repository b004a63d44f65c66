package com.quabefen.app.data

/**
 * What a web page offers to share.
 */
data class H5ShareInfo(
    var title: String? = null,
    var content: String? = null,
    var url: String? = null,
    var img_url: String? = null
)
