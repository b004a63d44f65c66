/*
 * Keeps the current LotteryActivityVO and the lit ring index as state that PrizeAdapter reads when
 * binding tiles. bindActivity swaps in new data and restarts a one-second countdown. Tapping Start
 * calls draw, which steps light along RING on an 80 ms timer and then calls confirm to report the
 * win to the server. drawObserver stays set from the start of the animation until the confirm
 * request ends, so taps during that time are ignored.
 */
package com.quabefen.app.ui.lottery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.call.SlidePanel
import app.databinding.LotteryChargeBinding
import app.databinding.LotteryPrizeItemBinding
import app.databinding.LotteryPrizeStartItemBinding
import app.databinding.ViewLotteryBinding
import app.view.DrawableUtils
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.data.LotteryActivityVO
import com.quabefen.app.data.event.UivaEventLotteryActivityChange
import com.quabefen.app.ui.profile.UivaBalanceActivity
import com.quabefen.http.rsp.CommonRsp
import image.ImageLoader
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import network.BaseObserver
import screen.ScreenUtils
import java.util.concurrent.TimeUnit

/**
 * The lottery panel's content: the close button, the countdown of the time the lottery is still
 * shown, and the prize grid: the prizes clockwise around the Start tile. Start with a chance lights
 * the tiles round to the prize the server has drawn and confirms it; with none, it offers a top-up.
 */
class LotteryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = ViewLotteryBinding.inflate(LayoutInflater.from(context), this, true)
    private var countDownObserver: Disposable? = null
    private var drawObserver: Disposable? = null
    /**
     * The default object has no prizes, so the grid stays empty until bindActivity runs.
     */
    private var lottery = LotteryActivityVO()
    /**
     * Index into RING of the highlighted tile, or -1 before the first draw.
     */
    private var lit = -1
    private val prizeAdapter = PrizeAdapter()

    init {
        binding.lotteryPrizeGrid.adapter = prizeAdapter
    }

    fun setCloseEvent(closeEvent: OnClickListener) {
        binding.lotteryNormalClose.setOnClickListener(closeEvent)
    }

    fun bindActivity(lottery: LotteryActivityVO) {
        // Disposes the old timer so two countdowns never write the text at once.
        stopCountDown()
        this.lottery = lottery
        prizeAdapter.notifyDataSetChanged()
        val duration = lottery.remainDisplayTime
        countDownObserver = Flowable.interval(0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { t ->
                val remainMillis = duration - t * 1000
                // remainDisplayTime is read as milliseconds: with 2500, ticks 0, 1 and 2 show 2, 1
                // and 0 seconds by integer division, and tick 3 stops the timer.
                if (remainMillis <= 0) {
                    stopCountDown()
                } else {
                    binding.lotteryBodyContentBtmCountDown.text = DrawableUtils.formatSeconds(remainMillis / 1000)
                }
            }
        DrawableUtils.bindLifecycle(context, countDownObserver)
    }

    private fun draw() {
        if (drawObserver != null) {
            return
        }
        // With no chances left the top-up panel opens and no draw starts.
        if (lottery.chances <= 0) {
            val charge = LotteryChargeBinding.inflate(LayoutInflater.from(context), this, false)
            SlidePanel(context).withCustomView(charge.root) { _, panel ->
                charge.lotteryChargeOk.setOnClickListener {
                    panel.dismiss()
                    UivaBalanceActivity.start(context, 0f)
                }
            }.show()
            return
        }
        // The prize index doubles as the ring index, since prize i sits at grid position RING[i].
        val won = lottery.prizes.indexOfFirst { it.id == lottery.won_result_id }
        if (won < 0) {
            return
        }
        // Two rounds, then on to the won tile.
        drawObserver = Flowable.intervalRange(0, 2L * RING.size + won + 1, 0, 80, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ step -> light((step % RING.size).toInt()) }, {}, { confirm(won) })
        DrawableUtils.bindLifecycle(context, drawObserver)
    }

    private fun confirm(won: Int) {
        // Captured so that a bindActivity during the request does not change which lottery is
        // updated.
        val drawn = lottery
        DrawableUtils.bindLifecycle(context, UivaApplication.getInstance().uivaApi
            .confirmUserWonItem(drawn.id, drawn.won_result_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : BaseObserver<CommonRsp<Any>>() {
                override fun onData(data: CommonRsp<Any>) {
                    if (data.code == 0) {
                        // Chances drop locally only when the server returns code 0.
                        drawn.chances--
                        binding.lotteryBodyContentBtmGoodLuck.text = drawn.prizes[won].name
                        UivaApplication.getEventBus().post(UivaEventLotteryActivityChange())
                    }
                }

                override fun onEnd() {
                    // Clears the guard in draw so Start works again.
                    drawObserver = null
                }
            }))
    }

    private fun light(index: Int) {
        if (lit >= 0) {
            // Redraws the previous tile without its highlight; RING turns the ring index into an
            // adapter position.
            prizeAdapter.notifyItemChanged(RING[lit])
        }
        lit = index
        prizeAdapter.notifyItemChanged(RING[index])
    }

    private inner class PrizeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Fewer prizes than ring tiles give an empty grid; otherwise eight prize tiles plus Start
         * make nine.
         */
        override fun getItemCount() = if (lottery.prizes.size < RING.size) 0 else RING.size + 1

        override fun getItemViewType(position: Int) = if (position == START) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Only the Start tile gets a click listener.
            val tile = if (viewType == 1) LotteryPrizeStartItemBinding.inflate(inflater, parent, false).root
                .apply { setOnClickListener { draw() } }
            else LotteryPrizeItemBinding.inflate(inflater, parent, false).root
            return object : RecyclerView.ViewHolder(tile) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (position == START) {
                return
            }
            // Turns the adapter position back into a prize index, e.g. position 5 gives index 3.
            val index = RING.indexOf(position)
            val prize = lottery.prizes[index]
            val tile = LotteryPrizeItemBinding.bind(holder.itemView)
            tile.lotteryPrizeItemRoot.setBackgroundResource(
                if (index == lit) R.drawable.uiva_ph_gift_selected else R.drawable.screens_input_bg)
            tile.lotteryPrizeItemName.text = prize.name
            tile.lotteryPrizeItemFreeCall.visibility = if (prize.isFreeCall) View.VISIBLE else View.GONE
            tile.lotteryPrizeItemImg.visibility = if (prize.isFreeCall) View.GONE else View.VISIBLE
            // On free-call tiles the name is hidden together with the image.
            tile.lotteryPrizeItemName.visibility = tile.lotteryPrizeItemImg.visibility
            ImageLoader.load(prize.img_url, if (prize.isFreeCall) tile.lotteryPrizeItemFreeCallImg else tile.lotteryPrizeItemImg,
                ScreenUtils.dp(40f), ScreenUtils.dp(40f))
        }
    }

    companion object {
        /** The grid positions of the 3x3 grid clockwise from the top left; the Start tile is in the middle. */
        private val RING = listOf(0, 1, 2, 5, 8, 7, 6, 3)
        /**
         * Centre of the 3x3 grid.
         */
        private const val START = 4
    }

    fun stopCountDown() {
        // Also called when the countdown reaches zero.
        DrawableUtils.dispose(countDownObserver)
        countDownObserver = null
    }
}
