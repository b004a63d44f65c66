/*
 * Wraps a single optional user, null by default.
 */
package com.quabefen.http.model

import com.quabefen.app.data.User

data class CommonUser(
    var user: User? = null
)
