package com.quabefen.app.data

data class LotteryActivityVO(
    var id: Long = 0,
    var participated: Boolean = false,
    var remainDisplayTime: Long = 0,
    var prizes: List<LotteryPrizeVO> = emptyList(),
    var chances: Int = 0,
    var won_result_id: Long = 0
)

/** A prize of the lottery: coins, or a free-call card (type 2). */
data class LotteryPrizeVO(
    var id: Long = 0,
    var type: Int = 0,
    var name: String? = null,
    var img_url: String? = null
) {
    val isFreeCall: Boolean
        get() = type == 2
}
