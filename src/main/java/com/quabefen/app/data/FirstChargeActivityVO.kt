package com.quabefen.app.data

import java.util.Calendar

/**
 * The first-charge offer of operational_activity/list: its title image, its video and the pay
 * option it sells.
 */
data class FirstChargeActivityVO(
    var text_img_info: ImageInfo? = null,
    var video_info: Video? = null,
    var option: CoinChargeData? = null
) {
    companion object {
        /**
         * Milliseconds left of the offer, which runs to the end of the local day; read again on
         * every countdown tick.
         */
        val countDownDuration: Long
            get() {
                val end = Calendar.getInstance()
                end.set(Calendar.HOUR_OF_DAY, 0)
                end.set(Calendar.MINUTE, 0)
                end.set(Calendar.SECOND, 0)
                end.set(Calendar.MILLISECOND, 0)
                end.add(Calendar.DAY_OF_YEAR, 1)
                return end.timeInMillis - System.currentTimeMillis()
            }
    }
}
