/*
 * Region choice; only vip_only equal to 1 marks it as VIP-only.
 */
package com.quabefen.app.data

data class RegionVO(
    var region_code: String? = null,
    var name: String? = null,
    var icon: String? = null,
    var letter: String? = null,
    var vip_only: Int = 0
) {
    val isVipOnly: Boolean get() = vip_only == 1
}
