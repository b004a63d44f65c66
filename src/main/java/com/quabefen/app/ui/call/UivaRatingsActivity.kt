/*
 * Shows the post-call screen: call duration and cost, the peer's avatar and nickname, and a
 * RatingsPanel built from the ChatCallRating extra. A full launch carries all of these. A
 * rating-only launch carries just the rating, suppresses the enter animation, hides the call info
 * and opens the panel at once. The panel also opens when a UivaEventRatePsh arrives, and the first
 * back press closes an open panel instead of leaving.
 */
package com.quabefen.app.ui.call

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.databinding.RatingsBinding
import image.ImageLoader
import navbar.NavBarHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.view.DrawableUtils
import com.quabefen.app.R
import com.quabefen.app.base.UivaActivity
import com.quabefen.app.data.ChatCallRating
import com.quabefen.app.data.User
import com.quabefen.app.data.event.UivaEventRatePsh
import com.quabefen.app.ui.call.view.RatingsPanel

/**
 * @Description: 评论
 */
class UivaRatingsActivity : UivaActivity() {

    companion object {
        /**
         * 启动评论界面
         *
         * @param context 上下文
         * @param duration 通话时长
         * @param cost 通话付费
         * @param chatCallRating 评论信息
         * @param user 评论对象
         */
        fun startRatingsActivity(
            context: Context,
            duration: Int,
            cost: Int,
            chatCallRating: ChatCallRating?,
            user: User
        ) {
            val intent = Intent(context, UivaRatingsActivity::class.java)
            intent.putExtra("duration", duration)
            intent.putExtra("cost", cost)
            intent.putExtra("chatCallRating", chatCallRating)
            intent.putExtra("user", user)
            context.startActivity(intent)
        }

        /**
         * 启动仅评分的评论界面
         */
        fun startRatingsOnly(context: Context, chatCallRating: ChatCallRating) {
            val intent = Intent(context, UivaRatingsActivity::class.java)
            intent.putExtra("chatCallRating", chatCallRating)
            intent.putExtra("onlyRating", true)
            context.startActivity(intent)
            if (context is Activity) {
                context.overridePendingTransition(0, 0)
            }
        }
    }

    private lateinit var binding: RatingsBinding
    private var onlyRating = false
    private lateinit var user: User
    private var chatCallRating: ChatCallRating? = null
    private var ratingsPanel: RatingsPanel? = null

    /**
     * A back press while the panel is showing only dismisses it; the next one leaves the screen.
     */
    override fun exitActivity() {
        ratingsPanel?.let {
            if (it.isShowing()) {
                it.dismiss()
                return
            }
        }
        super.exitActivity()
    }

    /**
     * Every close path, including onClickClose, ends with the slide-out-bottom animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.uiva_anim_slide_out_bottom)
    }

    fun onClickClose(view: View) {
        when (view.id) {
            R.id.close -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RatingsBinding.inflateDetached(layoutInflater)
        setContentView(binding.root)

        // Duration and cost are filled before the rating check, so they appear even if onCreate
        // returns below.
        binding.duration.text = DrawableUtils.formatDuration(intent.getIntExtra("duration", 0))
        binding.cost.text = intent.getIntExtra("cost", 0).toString()
        // Without a rating, onCreate stops here: user, avatar, nickname, panel and the
        // navigation-bar margin are all left unset.
        chatCallRating = intent.getParcelableExtra("chatCallRating") ?: return
        // Rating-only launches carry no user extra, so an empty User is used.
        user = intent.getParcelableExtra("user") ?: User()
        onlyRating = intent.getBooleanExtra("onlyRating", false)

        ImageLoader.loadImage(
            user.avatar_url, binding.userHead, dpToPixels(120f),
            dpToPixels(120f)
        )
        binding.userNickname.text = user.nick_name

        chatCallRating?.let { rating ->
            val panel = RatingsPanel(this)
            // The panel is shown with the rating and the mode first; later calls through
            // showRatingPanel reuse it with the no-argument show().
            panel.show(rating, onlyRating)
            ratingsPanel = panel
        }

        if (NavBarHelper.hasNavigationBar(this)) {
            val bottom = NavBarHelper.getNavigationBarHeight(this)
            val lp =
                binding.close.layoutParams as ViewGroup.MarginLayoutParams
            // Adds the bar height to the existing margin rather than replacing it.
            lp.bottomMargin += bottom
        }

        if (onlyRating) {
            binding.callInfo.visibility = View.GONE
            showRatingPanel(binding.ratings)
        }
    }

    /** The server asks for the rating: the panel opens as a tap on the ratings view would. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UivaEventRatePsh) {
        showRatingPanel(binding.ratings)
    }

    /**
     * Acts only for the view whose id is R.id.ratings, and does nothing when no panel was created.
     */
    fun showRatingPanel(view: View) {
        when (view.id) {
            R.id.ratings -> ratingsPanel?.show()
        }
    }
}
