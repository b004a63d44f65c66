package com.quabefen.app.data

data class CouponResp(
    var coupons: List<Coupon>? = null
) {
    /**
     * The first call card that can be used now, or null.
     */
    fun availableExperienceCard(): Coupon? =
        coupons?.firstOrNull { it.isChatCallExperienceCard() && it.isAvailable() }

    fun hasChatCallExperienceCard(): Boolean = availableExperienceCard() != null
}
