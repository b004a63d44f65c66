package com.quabefen.app.data

/**
 * The first-charge offer: its picture text, video and the option it sells.
 */
data class FirstChargeActivityVO(
    var text_img_info: ImageInfo? = null,
    var video_info: Video? = null,
    var option: CoinChargeData? = null
)
