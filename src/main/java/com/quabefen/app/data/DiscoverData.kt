package com.quabefen.app.data

/**
 * One entry of the explore list; type TYPE_USER carries a user.
 */
data class DiscoverData(
    var type: Int = 0,
    var user: User? = null
) {
    companion object {
        const val TYPE_USER = 1
    }
}
