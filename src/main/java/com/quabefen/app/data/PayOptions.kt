/*
 * List of coin charge options offered for payment; null when absent.
 */
package com.quabefen.app.data

data class PayOptions(
    var options: List<CoinChargeData>? = null
)
