/*
 * Accumulates statistics for one video play and packs them into a Club9Call protobuf message.
 * Buffering and popup counters grow through the add methods, close sets the end type and progress,
 * and toProtoObject reads them all; fields never set are sent as 0.
 */
package com.quabefen.app.data

import com.auvchat.proto.club9.Club9Call

import kotlin.math.roundToInt

class VideoPlaySummary {

    var preBufferDuration = 0L

    private var bufferingTimes = 0
    private var bufferingTotalDuration = 0L
    private var closeType = 0
    private var progress = 0
    private var popupsTimes = 0


    fun addBufferingTotal(duration: Long) {
        bufferingTimes++
        bufferingTotalDuration += duration
    }

    fun addPopupsTimes() {
        popupsTimes++
    }



    fun close(closeType: Int, percent: Float) {
        this.closeType = closeType
            // For example, 0.456 becomes 46.
            this.progress = (percent * 100).roundToInt()
    }

    fun toProtoObject(): Club9Call.VideoPlaySummary {

        return Club9Call.VideoPlaySummary.newBuilder()
            .setPreBufferDuration(preBufferDuration.toInt())
            .setBufferingTimes(bufferingTimes)
            .setBufferingTotalDuration(bufferingTotalDuration.toInt())
            .setCloseType(closeType)
            .setProgress(progress)
            .setPopupsTimes(popupsTimes)
            .build()
    }


}
