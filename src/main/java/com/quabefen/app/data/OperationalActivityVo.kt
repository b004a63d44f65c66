/*
 * Describes an operational activity whose type selects which payload, lottery or first_charge,
 * applies.
 */
package com.quabefen.app.data

class OperationalActivityVo {
    var type = 1 // 1抽奖活动

    var lottery: LotteryActivityVO? = null

    var first_charge: FirstChargeActivityVO? = null
    /**
     * Any type other than 1 or 2 makes both flags false.
     */
    val isLottery: Boolean
        get() = type == TYPE_LOTTERY
    val isFirstCharge: Boolean
        get() = type == TYPE_FIRST_CHARGE

    companion object {
        const val TYPE_LOTTERY = 1
        const val TYPE_FIRST_CHARGE = 2
    }
}
