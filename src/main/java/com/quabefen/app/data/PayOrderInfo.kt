/*
 * A pay order's id, account type and base total price in the base currency.
 */
package com.quabefen.app.data

data class PayOrderInfo(
    var id: Long = 0,
    var account_type: Int = 0,
    var base_total_price: Float = 0f,
    var base_currency: String? = null
)
