/*
 * An image's id, url, width and height; numbers default to zero.
 */
package com.quabefen.http.model

data class HttpImage(
    var id: Long = 0,
    var url: String = "",
    var width: Int = 0,
    var height: Int = 0
)
