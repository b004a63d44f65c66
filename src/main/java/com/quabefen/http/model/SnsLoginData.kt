package com.quabefen.http.model

import com.quabefen.app.data.User

/**
 * Answer of a third-party login: a session, or a bind_token when a phone must be bound first.
 */
data class SnsLoginData(
    var user: User? = null,
    var session: String? = null,
    var secret: String? = null,
    var bind_token: String? = null
)
