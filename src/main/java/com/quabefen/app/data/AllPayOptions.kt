package com.quabefen.app.data

/**
 * The pay options of all kinds; vip holds the VIP memberships.
 */
data class AllPayOptions(
    var vip: List<CoinChargeData>? = null
)
