/*
 * Follow state as answered; false when the value is absent.
 */
package com.quabefen.app.data

data class FollowResp(
    var follow: Boolean = false
)
