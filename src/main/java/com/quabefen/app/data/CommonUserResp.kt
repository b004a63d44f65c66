/*
 * A response body carrying one user, which may be null.
 */
package com.quabefen.app.data

data class CommonUserResp(
    var user: User? = null
)
