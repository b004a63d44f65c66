/*
 * One gift entry of a profile: its name, icon and total count.
 */
package com.quabefen.app.data

data class ProfileGift(
    var id: Long = 0,
    var name: String? = null,
    var icon: String? = null,
    var total_count: Int = 0
)
