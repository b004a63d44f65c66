package com.quabefen.http.model

import com.quabefen.app.data.User

/**
 * Answer of every login kind and of user_info: the user and, after a login, the new session.
 */
data class CommonLoginData(
    var user: User? = null,
    var session: String? = null,
    var secret: String? = null
)
