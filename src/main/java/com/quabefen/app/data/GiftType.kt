package com.quabefen.app.data

data class GiftType(
    var id: Long = 0,
    var name: String? = null
)
