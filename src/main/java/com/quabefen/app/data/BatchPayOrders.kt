/*
 * The checks of several orders, one BatchPayCheckInfo each.
 */
package com.quabefen.app.data

data class BatchPayOrders(
    var orders: List<BatchPayCheckInfo>? = null
)
