/*
 * List of avatar URL strings offered to choose from.
 */
package com.quabefen.app.data

data class RandomAvatars(
    var avatars: List<String>? = null
)
