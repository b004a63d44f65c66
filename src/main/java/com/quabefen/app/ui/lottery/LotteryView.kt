package com.quabefen.app.ui.lottery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.ViewLotteryBinding
import app.view.DrawableUtils
import com.quabefen.app.data.LotteryActivityVO
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * The lottery panel's content: the close button and the countdown of the time the lottery is
 * still shown.
 */
class LotteryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = ViewLotteryBinding.inflate(LayoutInflater.from(context), this, true)
    private var countDownObserver: Disposable? = null

    fun setCloseEvent(closeEvent: OnClickListener) {
        binding.lotteryNormalClose.setOnClickListener(closeEvent)
    }

    fun bindActivity(lottery: LotteryActivityVO) {
        stopCountDown()
        val duration = lottery.remainDisplayTime
        countDownObserver = Flowable.interval(0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { t ->
                val remainMillis = duration - t * 1000
                if (remainMillis <= 0) {
                    stopCountDown()
                } else {
                    binding.lotteryBodyContentBtmCountDown.text = DrawableUtils.formatSeconds(remainMillis / 1000)
                }
            }
        DrawableUtils.bindLifecycle(context, countDownObserver)
    }

    fun stopCountDown() {
        DrawableUtils.dispose(countDownObserver)
        countDownObserver = null
    }
}
