package com.quabefen.app.data

/**
 * The check of one order: result 1 means it is paid.
 */
data class BatchPayCheckInfo(
    var result: Int = 0,
    var order: PayOrderInfo? = null
)
