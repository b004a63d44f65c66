/*
 * A socket host and port; the host is null and the port zero until set.
 */
package com.quabefen.http.model

data class SocketUrl(
    var host: String? = null,
    var port: Int = 0
)
