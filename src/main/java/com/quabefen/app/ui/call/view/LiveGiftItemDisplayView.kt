/*
 * Shows one incoming gift as a banner that slides in, stays for a time taken from the gift, slides
 * out and then tells a PlayListener it has finished. displayGift either starts a new banner, or
 * only updates the count when the same sender's same gift is already playing. animateIn ends by
 * starting the display timer, which posts animateOut. dismissIfDurationElapsed lets a caller
 * shorten the stay once min_duration has passed. playing is true from animateIn until the exit
 * animation stops, and displayStartTime is nonzero only between the timer start and the end of the
 * exit.
 */
package com.quabefen.app.ui.call.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.github.florent37.viewanimator.ViewAnimator
import com.quabefen.app.R
import com.quabefen.app.data.SendingGift
import com.quabefen.base.BaseApplication
import app.databinding.GiftItemDisplayBinding
import image.ImageLoader
import util.DensityUtils

class LiveGiftItemDisplayView : FrameLayout {

    companion object {
        private var defaultDisplayDuration = 3000L
    }

    private val binding = GiftItemDisplayBinding.inflate(LayoutInflater.from(context), this, false)

    var playListener: PlayListener? = null
    lateinit var sendingGift: SendingGift
    var playing = false
    var displayStartTime: Long = 0
    var displayRunnable: Runnable? = null
    /**
     * Set by animateOut, so an entry animation that is still running does not start a display
     * timer when it stops.
     */
    private var exiting = false

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        addView(binding.root, LayoutParams(-1, -2))
    }

    private fun viewWidth(): Float {
        // Before layout, width is 0, so a 195dp distance is used to place the banner off-screen.
        val maxWidth = if (width <= 0) DensityUtils.dp2px(BaseApplication.getInstance(),195f).toFloat() else width.toFloat()
        return maxWidth
    }

    private fun animateIn(useMinDuration: Boolean) {
        visibility = VISIBLE
        playing = true
        exiting = false
        // Slides in from -viewWidth to 20dp past its rest position in 300ms while the count
        // shrinks from 4x to 1x, then settles back to 0 in 100ms.
        ViewAnimator.animate(this)
            .translationX(
                -viewWidth(),
                DensityUtils.dp2px(context, 20f).toFloat()
            )
            .duration(300)
            .andAnimate(binding.giftCount)
            .scale(4f, 1f)
            .duration(100)
            .thenAnimate(this)
            .translationX(
                DensityUtils.dp2px(context, 20f).toFloat(),
                0f
            )
            .duration(100).onStop {
                if (!exiting) {
                    startDisplayTimer(this, useMinDuration)
                }
            }
            .start()
    }

    private fun startDisplayTimer(view: LiveGiftItemDisplayView, useMinDuration: Boolean) {
        // The runnable is kept in displayRunnable so dismissIfDurationElapsed can cancel it.
        // postDelayed reads min_duration and max_duration as milliseconds.
        view.post {
            displayStartTime = System.currentTimeMillis()
            postDelayed(
                Runnable {
                    view.animateOut()
                }.also { displayRunnable = it }, if (useMinDuration) {
                    view.sendingGift.gift.min_duration.toLong()
                } else {
                    view.sendingGift.gift.max_duration.toLong()
                }
            )
        }
    }

    private fun animateOut() {
        // In RTL the banner leaves past the right screen edge; otherwise it leaves by its own
        // width to the left.
        val toX = if (isRtl()) {
            resources.displayMetrics.widthPixels + viewWidth()
        } else {
            -viewWidth()
        }
        exiting = true
        ViewAnimator.animate(this)
            .translationX(0f, toX)
            .duration(300)
            .onStop {
                post {
                    displayStartTime = 0
                }
                // playing is cleared before the listener runs, but displayStartTime is reset on a
                // later pass of the message queue.
                playing = false
                playListener?.onPlayFinished()
            }
            .start()
    }

    fun dismissIfDurationElapsed(): Boolean{
        // Example: with min_duration 2000, at 1500ms shown the offset is -500, so the pending exit
        // is replaced by one due in 500ms and false is returned. At 2500ms the offset is 500, so
        // the banner exits now and true is returned. If the timer has not started,
        // displayStartTime is 0 and the banner exits at once.
        val duration = System.currentTimeMillis() - displayStartTime
        val offset = duration - sendingGift.gift.min_duration
        return if(offset >= 0){
            removeCallbacks(displayRunnable)
            animateOut()
            true
        }else{
            removeCallbacks(displayRunnable)
            postDelayed(Runnable {
                animateOut()
            }.also { displayRunnable = it }, -offset)
            false
        }
    }

    fun isPlaying(): Boolean {
        return playing
    }

    private fun isRtl() = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL

    fun displayGift(
        gift: SendingGift?,
        useMinDuration: Boolean,
        immediatelyStart: Boolean
    ): LiveGiftItemDisplayView {
        gift?.let {
            // Only the quantity changes, and the timer is not restarted. The count pops only once
            // the timer has started, that is, after the entry animation has finished.
            if (isSameAsCurrent(it)) {
                sendingGift.quantity = it.quantity
                binding.giftCount.text = "x${sendingGift.quantity}"
                if (this.displayStartTime > 0) {
                    ViewAnimator.animate(binding.giftCount)
                        .scale(4f, 1f)
                        .duration(100)
                        .start()
                }
                return this
            }
            sendingGift = it
            visibility = VISIBLE
            binding.userName.text = it.fromNickName()
            binding.sendTo.text = context.getString(R.string.uiva_string_send_to)
            ImageLoader.loadImage(
                it.fromAvatarUrl(), binding.userHead,
                DensityUtils.dp2px(
                    context, 36f
                ),
                DensityUtils.dp2px(
                    context, 36f
                )
            )
            ImageLoader.loadImage(
                it.gift.icon,
                binding.giftIcon,
                DensityUtils.dp2px(
                    context, 48f
                ),
                DensityUtils.dp2px(
                    context, 48f
                )
            )
            binding.giftCount.text = "x${it.quantity}"
            // animation_type 1 and 2 pick the middle and big backgrounds; any other value gets the
            // normal one.
            when (it.gift.animation_type) {
                1 -> binding.userBg.setBackgroundResource(R.drawable.uiva_drawable_bg_gift_item_middle)
                2 -> binding.userBg.setBackgroundResource(R.drawable.uiva_drawable_bg_gift_item_big)
                else -> binding.userBg.setBackgroundResource(R.drawable.uiva_drawable_bg_gift_item_normal)
            }
            animateIn(useMinDuration)
            return this
        }
        // A null gift leaves the view unchanged.
        return this
    }

    fun showGift(it: SendingGift, useMinDuration: Boolean): LiveGiftItemDisplayView {
        return displayGift(gift = it, useMinDuration = useMinDuration, immediatelyStart = false)
    }

    fun isSameAsCurrent(newGift: SendingGift): Boolean {
        // While not playing, a banner for the same gift is treated as new and animates in again.
        return playing && newGift.isFromSamePersonAndSameGift(sendingGift)
    }

    fun withPlayListener(playListener: PlayListener): LiveGiftItemDisplayView {
        this.playListener = playListener
        return this
    }

    interface PlayListener {
        fun onPlayFinished()
    }
}
