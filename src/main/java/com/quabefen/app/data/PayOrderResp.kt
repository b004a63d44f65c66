/*
 * Answer wrapping one ThirdPayInfo order; null when absent.
 */
package com.quabefen.app.data

data class PayOrderResp(
    var order: ThirdPayInfo? = null
)
