package com.quabefen.app.data

data class LotteryActivityVO(
    var id: Long = 0,
    var participated: Boolean = false,
    var remainDisplayTime: Long = 0
)
