/*
 * Shows a promotional panel with a headline image, a muted looping video, a once-per-second
 * countdown label and one purchase option whose tap opens the payment screen. The constructor
 * inflates the layout, sizes the image and builds the single ExoPlayer, so the player exists
 * before bindActivity is called. bindActivity then loads the image, starts the video and the
 * countdown timer, fills the option labels and asks Google Play for product details, which may
 * overwrite the prices when they arrive. The host should call releasePlayer when done to dispose
 * the timer and free the player.
 */
package com.quabefen.app.ui.lottery

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.databinding.FirstChargeBinding
import image.ImageLoader
import app.view.DrawableUtils
import app.view.ViewUtils
import com.android.billingclient.api.ProductDetails
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.Util
import com.quabefen.app.data.CoinChargeData
import com.quabefen.app.data.FirstChargeActivityVO
import com.quabefen.app.ui.media.video.VideoCacheManager
import com.quabefen.app.ui.pay.GooglePayManager
import com.quabefen.app.ui.pay.UivaPayHandlerActivity
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subscribers.DisposableSubscriber
import util.DensityUtils
import screen.ScreenUtils
import java.util.concurrent.TimeUnit

/**
 * 首充活动 View
 */
class FirstChargeView : FrameLayout {
    constructor(
        context: Context, attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        binding =
            FirstChargeBinding.inflate(LayoutInflater.from(context), this, false)

        // The binding is inflated without attaching and then added here, so its root fills the
        // width and wraps its content height.
        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        // Setting a no-op listener makes the root clickable, so taps on empty areas are consumed
        // instead of reaching views underneath.
        val mClickListener: OnClickListener = OnClickListener { ignoreClick(it) }
        binding.rootLayout.setOnClickListener(mClickListener)

        initPlayer()
    }

    /**
     * Delegates with defStyleAttr 0, so no default style attribute is applied.
     */
    constructor(
        context: Context,
        attrs: AttributeSet,
    ) : this(context, attrs, 0)

    private fun ignoreClick(view: View?) {
    }

    private fun ignoreDetailClick(view: View?) {
    }

    private fun launchPayment(
        view: FirstChargeView,
        data: CoinChargeData,
        v: View?,
    ) {
        // Uses the passed view's context, so the payment screen starts from whatever context hosts
        // this panel.
        UivaPayHandlerActivity.start(
            view.context,
            data,
            null,
            19,
            0
        )
    }

    private val binding: FirstChargeBinding
    /**
     * Assigned in initPlayer, which the constructor runs, so it is set before any public method
     * can use it.
     */
    private lateinit var mPlayer: ExoPlayer
    /**
     * Holds the last activity passed to bindActivity.
     */
    var firstChargeActivityVO: FirstChargeActivityVO? = null

    /**
     * 更新价格显示
     */
    @SuppressLint("SetTextI18n")
    private fun updatePriceLabels(
        view: FirstChargeView,
        data: CoinChargeData,
        details: ProductDetails.OneTimePurchaseOfferDetails?,
    ) {
        if (details != null) {
            try {
                // The price in micros is divided by 1,000,000, so 4990000 gives 4.99. A non-positive result leaves
                // the labels set in bindActivity.
                val kPrice = details.priceAmountMicros / 1000000f
                if (kPrice > 0) {
                    // Removing commas and spaces lets a number such as 1,234.00 be matched against
                    // the unseparated value from formatFloat.
                    var format = details.formattedPrice.replace(",", "").replace(" ", "")
                    val priceExp = ViewUtils.formatFloat(kPrice)
                    val index = format.indexOf(priceExp)
                    if (index >= 0) {
                        // Whatever is left after removing the number is treated as the currency
                        // text; index tells whether it came before or after the number.
                        format = format.replace(priceExp, "")
                        view.binding.payOptionPrice.text = details.formattedPrice
                        // Divides the sale price by the discount rate to get the pre-discount
                        // price; a rate of zero or less divides by 1, so the two labels show the
                        // same amount.
                        val nPrice = kPrice / if (data.discount_rate > 0) data.discount_rate else 1f
                        var formatNPrice = ViewUtils.formatFloat(nPrice)
                        // Replaces the last two characters with 99: if formatFloat gives "9.98",
                        // this becomes "9.99".
                        formatNPrice = formatNPrice.substring(0, formatNPrice.length - 2) + "99"
                        // With formattedPrice "$4.99" and rate 0.5, if formatFloat gives "4.99"
                        // then index is 1, the currency text is "$" and the label reads "$9.99".
                        view.binding.payOptionDiscount.text =
                            if (index > 0) format + formatNPrice else "$formatNPrice$format"
                    }
                }
            } catch (e: Throwable) {
            }
        }
    }

    fun bindActivity(
        lotteryActivity: FirstChargeActivityVO,
    ) {
        firstChargeActivityVO = lotteryActivity

        if (lotteryActivity != null) {
            lotteryActivity.text_img_info?.let {
                ImageLoader
                    .load(it.img_url
                        , binding.textImg
                        , it.width
                        , it.height)
            }
        }

        lotteryActivity.video_info?.video_url?.let {
            val uri = Uri.parse(it)
            val type = Util.inferContentType(uri, null)
            // HLS, DASH, SmoothStreaming and RTSP URLs fall outside this branch, so no video is
            // set for them.
            if (type == C.CONTENT_TYPE_OTHER) { // 仅播放普通文件类型的视频
                val mediaSource = VideoCacheManager
                    .getInstance()
                    .createMediaSource(context, it)
                mPlayer.setMediaSource(mediaSource)
                // Playback is muted and starts as soon as the player is ready.
                mPlayer.volume = 0f
                mPlayer.prepare()
                mPlayer.playWhenReady = true
            }
        }
        startCountDown()


        val option = lotteryActivity.option
        if (option != null) {
            binding.payOptionLay.setOnClickListener {
                launchPayment(this, option, it)
            }
            binding.payOptionCoins.text = option.chargeValue
            binding.payOptionPrice.text = option.convertPrice
            binding.payOptionDiscount.text = option.convertOriginalPrice
            // Adds the strike-through flag while keeping the paint's other flags, marking this
            // label as the original price.
            binding.payOptionDiscount.paint.flags =
                binding.payOptionDiscount.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            // The badge shows only for a rate strictly between 0 and 1, such as 0.8; a rate of 0
            // or 1 hides it.
            if (option.discount_rate > 0 && option.discount_rate < 1) {
                binding.discountRate.visibility = View.VISIBLE
                binding.discountRateText.text = option.discountRateFormat
            } else {
                binding.discountRate.visibility = View.GONE
            }
            // A missing product id is sent as an empty string; the callback can replace both price
            // labels with values from Play.
            GooglePayManager.queryGoogleProduct((option.google_prod_id ?: "")) { bDetails ->
                updatePriceLabels(this, option, bDetails)
            }
        }
    }

    fun releasePlayer() {
        // The timer is disposed before the player is released; initPlayer runs only from the
        // constructor, so this instance cannot play again afterwards.
        DrawableUtils.dispose(firstChargeCountDownObserver)
        try {
            mPlayer.stop()
            mPlayer.release()
        } catch (e: Exception) {
        }
    }


    var firstChargeCountDownObserver: Disposable? = null
    fun initPlayer() {
        // Scale factor from a 334dp design width with 22dp margins per side: if the screen is
        // exactly 378dp wide, w is 1 and the image is 334 by 182 dp.
        val w = (ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(context, 44f)) * 1.0f /
            DensityUtils.dpToPx(context, 334f)

        DrawableUtils.setSize(
            binding.textImg,
            (w * DensityUtils.dpToPx(context, 334f)).toInt(),
            (w * DensityUtils.dpToPx(context, 182f)).toInt()
        )

        var controllerAutoShow = false

        binding.mediaPlayerView.hideController() // Hide controller
        binding.mediaPlayerView.setControllerAutoShow(controllerAutoShow)// Disable controller auto show
        binding.mediaPlayerViewMask.setOnClickListener { ignoreDetailClick(it) }
        DrawableUtils.setControllerMargin(binding.mediaPlayerView, DensityUtils.dpToPx(context, 24f))

        val player = ExoPlayer.Builder(context).build()
        this.mPlayer = player
        binding.mediaPlayerView.player = player
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    Player.STATE_BUFFERING -> {
                    }
                    Player.STATE_ENDED -> {
                        // 播放结束后回到开头
                        mPlayer.seekTo(0)
                    }
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
            }
        })
    }

    fun startCountDown() {
        // Disposing any earlier subscription first keeps repeated bindActivity calls from running
        // several timers at once.
        DrawableUtils.dispose(firstChargeCountDownObserver)
        // interval emits 0, 1, 2 and so on, starting at once; observeOn moves each tick to the
        // main thread so the label can be updated.
        firstChargeCountDownObserver = Flowable.interval(0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSubscriber<Any?>() {
                override fun onNext(o: Any?) {
                    onTick((o as Number).toLong())
                }

                override fun onError(t: Throwable) {}
                override fun onComplete() {}

                fun onTick(l: Long) {
                    // Each tick shows FirstChargeActivityVO.countDownDuration divided by 1000, so
                    // the label changes only as far as that shared value changes.
                    binding.countDownText.text = DrawableUtils.formatDuration(
                        FirstChargeActivityVO.countDownDuration / 1000
                    )
                }
            }).apply {
                DrawableUtils.bindToLifecycle(context, this)
            }
    }

    fun setCloseEvent(closeEvent: OnClickListener) {
        // The host decides what closing does, such as dismissing the panel and then calling
        // releasePlayer.
        binding.close.setOnClickListener(closeEvent)
    }

}
