package com.quabefen.app.data

/**
 * One wallet bill line; extend holds what the kind of transaction adds.
 */
data class UserAccountTrans(
    var id: Long = 0,
    var type: Int = 0,
    var amount: Float = 0f,
    var info: String? = null,
    var create_time: Long = 0,
    var extend: TransExtend = TransExtend()
)

data class TransExtend(
    var gift_icon: String? = null,
    var duration: Int = 0
)
