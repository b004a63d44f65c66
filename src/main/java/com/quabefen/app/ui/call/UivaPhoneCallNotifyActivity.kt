/*
 * Shows a full-screen incoming-call screen for a ChatCall from a User, and reports the callee's
 * decision to the server through ChatCallApi. onCreate reads both objects from the intent, sends
 * an opt-1 request, fills the views and starts the ring animations. Answering goes through a
 * balance and experience-card check, then a permission check, then an opt-3 request that is
 * retried on failure and opens UivaPhoneCallActivity on success. Refusing, leaving the screen, or
 * an external finish event instead ends in finishCall or finish. The pendingDecision flag makes
 * sure that only one of these paths sends the decline.
 */
package com.quabefen.app.ui.call

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation

import androidx.core.content.IntentCompat

import com.github.florent37.viewanimator.ViewAnimator

import com.auvchat.proto.club9.Club9Call
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.base.NotificationHelper
import com.quabefen.app.base.UivaActivity
import com.quabefen.app.data.ChatCall
import com.quabefen.app.data.User
import com.quabefen.app.data.event.UivaEventExperienceCard
import com.quabefen.app.data.event.UivaEventFinishNotifyActivity
import com.quabefen.app.socket.rsp.SocketCommonObserver
import com.quabefen.app.socket.rsp.SocketRsp
import com.quabefen.app.ui.promotion.UivaPromptRechargeActivity
import com.quabefen.base.BaseApplication

import util.DensityUtils
import util.AppUtils

import app.coupon.ExperienceCardFragment

import app.databinding.PhoneCallNotifyBinding as ActivityPhoneCallNotifyBinding

import helper.AnimationHelper
import app.gift.CallForegroundManager

import image.ImageLoader

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import app.call.CallEventHandler

import rtc.QualityConfig

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.message.ChatCallApi

import navbar.NavBarHelper

import tracking.AppTracker

import util.CallAlertUtil
import app.view.ViewUtils

class UivaPhoneCallNotifyActivity : UivaActivity() {

    companion object {
        /**
         * Process-wide flag saying an incoming-call screen is showing. launch sets it to true
         * before the activity starts, and the finish override clears it.
         */
        private var notifyActive = false

        val isNotifyActive: Boolean
            get() = notifyActive

        fun setNotifyActive(value: Boolean) {
            notifyActive = value
        }

        /**
         * Entry point for this screen; the caller must pass both objects, because onCreate throws
         * IllegalStateException if either extra is missing.
         */
        fun launch(activity: Activity, chatCall: ChatCall, user: User) {
            setNotifyActive(true)
            val intent = Intent(activity, UivaPhoneCallNotifyActivity::class.java)
            intent.putExtra("chatCall", chatCall)
            intent.putExtra("user", user)
            activity.startActivity(intent)
        }
    }

    /**
     * Delay step for opt-3 retries in sendChatCallRequest. It starts at 1 and doubles after each
     * retry (1, 2, 4, 8); it is never reset.
     */
    private var retryCount = 1
    /**
     * Set in onCreate; every trackHandleCallIn call reports the elapsed time since this moment.
     */
    private var startTime = 0L
    private lateinit var binding: ActivityPhoneCallNotifyBinding
    private lateinit var chatCall: ChatCall
    private lateinit var user: User
    /**
     * Stays true until the user answers or refuses, or the screen closes for an external reason.
     * While it is true, onPause declines the call through finishCall("3").
     */
    private var pendingDecision = true

    private val ringViews by lazy {
        listOf(binding.userHeadAnimView1, binding.userHeadAnimView2)
    }

    /**
     * Keeps the delayed start runnables per ring index so stopRingAnimation can remove any that
     * have not run yet.
     */
    private val ringRunnables = HashMap<Int, Runnable>()

    /**
     * Staggers the two ripple rings: ring i starts after 1000*i ms, and each ripple lasts 1000*2 =
     * 2000 ms, so ring 1 starts half a cycle after ring 0.
     */
    private fun startRingAnimation() {
        ringViews.forEachIndexed { index, view ->
            view.visibility = View.VISIBLE
            val runnable = Runnable {
                val animation = AnimationHelper.createRippleAnimation(1.8f, 1000L * ringViews.size)
                view.startAnimation(animation)
            }
            ringRunnables[index] = runnable
            view.postDelayed(runnable, 1000L * index)
        }
        val btnOkAnimView = binding.btnOkAnimView
        val animSet = AnimationSet(true)
        // A repeatCount of -1 repeats forever, so this pulse runs until stopRingAnimation clears
        // it.
        val alpha = AlphaAnimation(0.4f, 0.0f).apply { repeatCount = -1 }
        animSet.addAnimation(alpha)
        // Scales from 1.0 to 1.4 around the view centre while the alpha fades from 0.4 to 0, over
        // 1200 ms per cycle.
        val scale = ScaleAnimation(1.0f, 1.4f, 1.0f, 1.4f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            repeatCount = -1
        }
        animSet.addAnimation(scale)
        animSet.duration = 1200L
        animSet.interpolator = LinearInterpolator()
        animSet.fillAfter = false
        btnOkAnimView.startAnimation(animSet)
        val drawable = binding.btnOk.drawable
        if (drawable is AnimationDrawable) {
            drawable.start()
        }
    }

    /**
     * Cancels running ripples, drops any ring start that is still pending, and hides the rings and
     * the button pulse. The btnOk drawable animation is not stopped here.
     */
    private fun stopRingAnimation() {
        ringViews.forEachIndexed { index, view ->
            view.animation?.cancel()
            view.animation?.reset()
            view.clearAnimation()
            ringRunnables[index]?.let { view.removeCallbacks(it) }
            view.visibility = View.GONE
        }
        binding.btnOkAnimView.animation?.cancel()
        binding.btnOkAnimView.animation?.reset()
        binding.btnOkAnimView.clearAnimation()
        binding.btnOkAnimView.visibility = View.GONE
    }

    /**
     * Handles the answer button, which may be tapped only once. The listener is swapped for a
     * no-op and the button is disabled before any network work starts.
     */
    fun clickOnAnswer(view: View) {
        when (view.id) {
            R.id.btn_ok -> {
                pendingDecision = false
                binding.btnOk.setOnClickListener { ignoreClick(it) }
                binding.btnOk.isEnabled = false
                val drawable = binding.btnOk.drawable
                if (drawable is AnimationDrawable) {
                    drawable.stop()
                }
                NotificationHelper.hideCallNotification(this, NotificationHelper.CALL_NOTIFICATION_ID)
                // Example: with balance 5 and chat_price 10, the call connects only if a cached
                // coupon holds a chat-call experience card; otherwise the recharge prompt opens
                // and the call is declined.
                if (chatCall.balance < chatCall.chat_price) {
                    val coupon = ExperienceCardFragment.cachedCoupon
                    if (coupon != null && coupon.hasChatCallExperienceCard()) {
                        connectCall()
                    } else {
                        openRechargePrompt()
                    }
                } else {
                    connectCall()
                }
            }
        }
    }

    private fun ignoreClick(view: View) {
    }

    /**
     * Opens the recharge screen for the caller and then declines this call with reason "2";
     * pendingDecision is already false at this point.
     */
    private fun openRechargePrompt() {
        UivaPromptRechargeActivity.start(this, chatCall.from, 7)
        finishCall("2")
    }

    private fun connectCall() {
        stopRingAnimation()
        binding.notifyDesc.setTextColor(-1)
        binding.notifyDesc.text = getString(R.string.uiva_string_connecting2)
        // checkPermissionsThen runs the connect request through its callback. A false return only
        // shows a toast, and the ring animation stays stopped.
        if (!CallHandler.checkPermissionsThen(this) { startConnectRequest(this@UivaPhoneCallNotifyActivity) }) {
            AppUtils.showResToast(R.string.uiva_string_permission_required)
        }
    }

    /**
     * Sends the opt-3 answer request. Success opens the call screen; failure shows the error only
     * after sendChatCallRequest has used up its retries.
     */
    private fun startConnectRequest(activity: UivaPhoneCallNotifyActivity) {
        activity.addDisposable(
            activity.sendChatCallRequest(
                activity.chatCall.id,
                activity.chatCall.chat_id,
                activity.chatCall.media,
                3,
                activity.chatCall.subscriber_id,
                { call -> openCallScreen(activity, call) },
                { showConnectFailed(activity) }
            )
        )
    }

    /**
     * Reports reason "0" and hands the returned call to UivaPhoneCallActivity with fromType 7.
     * clickOnAnswer cleared pendingDecision earlier, so the onPause caused by finish sends no
     * decline.
     */
    private fun openCallScreen(activity: UivaPhoneCallNotifyActivity, chatCall: ChatCall) {
        AppTracker.trackHandleCallIn("0", System.currentTimeMillis() - activity.startTime)
        val param = UivaPhoneCallActivity.CallParam(activity.user, false, fromType = 7, chatCall = chatCall).apply {
            trackType = -1
        }
        UivaPhoneCallActivity.startPhoneCall(activity, param)
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        activity.finish()
        CallAlertUtil.stopAlert(BaseApplication.getContext())
    }

    /**
     * Shows the failure text in red, then closes the screen and stops the alert 2000 ms later.
     */
    private fun showConnectFailed(activity: UivaPhoneCallNotifyActivity) {
        AppTracker.trackHandleCallIn("4", System.currentTimeMillis() - activity.startTime)
        activity.binding.notifyDesc.setTextColor(activity.getColor(R.color.uiva_color_FF4D4D))
        activity.binding.notifyDesc.text = activity.getString(R.string.uiva_string_call_connect_failed)
        activity.binding.notifyDesc.postDelayed({
            activity.finish()
            CallAlertUtil.stopAlert(BaseApplication.getContext())
        }, 2000L)
    }

    /**
     * Sends the opt-1 request with no-op callbacks, records the call id in CallHandler, and fills
     * the views from the call and the user.
     */
    private fun bindCall(call: ChatCall, user: User) {
        addDisposable(sendChatCallRequest(call.id, call.chat_id, call.media, 1, call.subscriber_id))
        CallHandler.currentCallId = call.id
        // On devices with a navigation bar, the answer button's bottom margin becomes the bar
        // height plus 48 dp so the bar does not cover the button.
        if (NavBarHelper.hasNavigationBar(this)) {
            val params = binding.btnOk.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = NavBarHelper.getNavigationBarHeight(this) + dpToPixels(48f)
        }
        val url = ImageLoader.resizeUrl(user.avatar_url, resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels, 50, 50)
        ImageLoader.load(url, binding.bgImage, resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
        // The price row appears only when the call allows it and the application also accepts this
        // chat_price; otherwise the row is hidden.
        if (call.showChatPrice() && UivaApplication.getInstance().canShowChatPrice(call.chat_price)) {
            binding.priceLayout.visibility = View.VISIBLE
            binding.price.text = "${call.chat_price}"
        } else {
            binding.priceLayout.visibility = View.GONE
        }
        binding.notifyTitle.text = user.nick_name
        binding.notifyDesc.text = getString(
            if (call.isVoiceCall()) R.string.uiva_string_invite_you_voice_call else R.string.uiva_string_invite_you_video_call
        )
        val avatarUrl = user.avatar_url
        ImageLoader.load(
            avatarUrl,
            binding.notifyIcon,
            DensityUtils.dp2px(this, 140.0f),
            DensityUtils.dp2px(this, 140.0f)
        )
        UivaApplication.getInstance().reportEvent("call_in_notify", 1)
    }

    /**
     * hasChatCallExperienceCard returns a plain Boolean, so the safe call below yields null only
     * when no coupon is cached. Only then are coupons fetched; a cached coupon without a card
     * triggers no fetch.
     */
    private fun checkExperienceCard() {
        val coupon = ExperienceCardFragment.cachedCoupon
        if (coupon != null && coupon.hasChatCallExperienceCard()) {
            showExperienceCardView()
        } else {
            val cachedCoupon = ExperienceCardFragment.cachedCoupon
            if (cachedCoupon?.hasChatCallExperienceCard() == null) {
                ExperienceCardFragment.fetchCoupons(6) { onCardResult(it) }
            }
        }
    }

    private fun onCardResult(result: Boolean?) {
    }

    /**
     * Starts the card at three times its size and, after 800 ms, shrinks it to normal size over
     * 240 ms. The early return only works once the card has become visible.
     */
    private fun showExperienceCardView() {
        if (binding.experienceCard.visibility == View.VISIBLE) {
            return
        }
        binding.experienceCard.scaleX = 3.0f
        binding.experienceCard.scaleY = 3.0f
        binding.experienceCard.postDelayed({ animateCardIn(this) }, 800L)
        binding.textFree.visibility = View.VISIBLE
    }

    private fun animateCardIn(activity: UivaPhoneCallNotifyActivity) {
        ViewAnimator.animate(activity.binding.experienceCard)
            .scale(1.0f)
            .duration(240L)
            .onStop { onCardAnimationEnd(activity) }
            .start()
    }

    /**
     * The card is set to VISIBLE only when the scale animation stops.
     */
    private fun onCardAnimationEnd(activity: UivaPhoneCallNotifyActivity) {
        activity.binding.experienceCard.visibility = View.VISIBLE
    }

    /**
     * Handles the refuse button: it clears pendingDecision first so the onPause caused by finish
     * does not decline a second time, then declines with reason "1".
     */
    fun clickOnRefuse(view: View) {
        when (view.id) {
            R.id.btn_cancel -> {
                pendingDecision = false
                finishCall("1")
            }
        }
    }

    /**
     * Shared decline path. It tracks the reason, hides the notification, sends opt 7 and closes
     * the screen. It also takes CallHandler.pendingCallback, clears it before invoking it so it
     * runs at most once, and stops the alert.
     */
    private fun finishCall(reason: String) {
        AppTracker.trackHandleCallIn(reason, System.currentTimeMillis() - startTime)
        NotificationHelper.hideCallNotification(this, NotificationHelper.CALL_NOTIFICATION_ID)
        UivaApplication.getInstance().reportEvent("call_in_notify_cancel", 1)
        sendChatCallRequest(
            chatCall.id,
            chatCall.chat_id,
            chatCall.media,
            7,
            chatCall.subscriber_id
        )
        finish()
        val callback = CallHandler.pendingCallback.also { CallHandler.pendingCallback = null }
        callback?.invoke()
        CallAlertUtil.stopAlert(BaseApplication.getContext())
    }

    /**
     * Sends one ChatCallApi request and delivers the result on the main thread. Only opt 3
     * retries, and the returned disposable covers only the first attempt.
     */
    private fun sendChatCallRequest(
        callId: Long,
        chatId: Long,
        media: Int,
        opt: Int,
        subscriberId: Long,
        onSuccess: (ChatCall) -> Unit = {},
        onFailure: () -> Unit = {}
    ): Disposable {
        val neededRetry = opt == 3
        val quality = QualityConfig.getQuality()
        val log = "sendChatCallReq opt$opt quality:${quality}"
        val disposable = ChatCallApi.sendChatCall(
            callId,
            chatId,
            media,
            opt,
            subscriberId,
            quality = quality
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : SocketCommonObserver() {
                override fun onSuccess(resp: SocketRsp) {
                    // A response without a ChatCallRsp shows the server message, or a generic
                    // failure text, and calls neither callback.
                    val chatCallRsp = resp.getRsp<Club9Call.ChatCallRsp>(Club9Call.ChatCallRsp::class.java)
                    if (chatCallRsp == null) {
                        val commonRsp = resp.getCommonRsp()
                        val msg = commonRsp?.getMsg()
                            ?: this@UivaPhoneCallNotifyActivity.getString(R.string.uiva_string_opt_fail)
                        AppUtils.showToast(msg)
                        return
                    }
                    val successLog = "sendChatCallReq onSuccess opt$opt"
                    val call = ChatCall.fromProtoObj(chatCallRsp.getCall())
                    // If the returned call cannot be converted, the request ends with no callback
                    // at all, so the screen keeps showing the connecting text.
                    if (call != null) {
                        onSuccess.invoke(call)
                    }
                }

                override fun onFailure(message: String) {
                    super.onFailure(message)
                    // Retries happen only while retryCount is at most 8. After four retries, with
                    // delays 1, 2, 4 and 8, retryCount reaches 16 and onFailure runs.
                    if (!neededRetry || retryCount > 8) {
                        onFailure.invoke()
                        return
                    }
                    // Retry answering with a doubling delay
                    addDisposable(
                        ViewUtils.startTimeout(retryCount) {
                            sendChatCallRequest(callId, chatId, media, opt, subscriberId, onSuccess, onFailure)
                        }
                    )
                    retryCount *= 2
                }
            })
        return disposable
    }

    /**
     * Every path that closes the screen goes through here, so ringing is always stopped and the
     * static active flag is always cleared.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        CallForegroundManager.stopRinging()
        notifyActive = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startTime = System.currentTimeMillis()
        binding = ActivityPhoneCallNotifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both extras are required; the activity cannot work without them, so a missing extra
        // throws instead of falling back.
        chatCall = IntentCompat.getParcelableExtra(intent, "chatCall", ChatCall::class.java) ?: throw IllegalStateException("chatCall is null")
        user = IntentCompat.getParcelableExtra(intent, "user", User::class.java) ?: throw IllegalStateException("user is null")
        // The views must be bound before startRingAnimation, which reads the ring views through
        // binding.
        bindCall(chatCall, user)
        startRingAnimation()
        checkExperienceCard()
        window.addFlags(128)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Reacts to coupon changes: the card is shown if the cached coupon now holds a chat-call card,
     * and hidden otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UivaEventExperienceCard?) {
        if (event == null) {
            return
        }
        val coupon = ExperienceCardFragment.cachedCoupon
        if (coupon != null && coupon.hasChatCallExperienceCard()) {
            showExperienceCardView()
        } else {
            binding.experienceCard.visibility = View.GONE
        }
    }

    /**
     * External request to close the screen. It is ignored if the screen is already finishing, and
     * it clears pendingDecision so onPause sends no decline.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UivaEventFinishNotifyActivity?) {
        event ?: return
        if (isFinishing) {
            return
        }
        AppTracker.trackHandleCallIn(event.getReason(), System.currentTimeMillis() - startTime)
        pendingDecision = false
        finish()
    }

    /**
     * Back is swallowed on both key down and key up, and onBackPressed does nothing, so the back
     * key cannot dismiss the call.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onBackPressed() {
    }

    /**
     * Leaving the screen without a decision, for example through the home key, declines the call
     * with reason "3".
     */
    override fun onPause() {
        super.onPause()
        if (pendingDecision) {
            finishCall("3")
        }
    }

    override fun onResume() {
        super.onResume()
        // If the call is no longer tracked by CallEventHandler, it ended while this screen was hidden,
        // so the screen reports reason "6" and closes instead of ringing.
        if (CallEventHandler.getCurrentCallById(chatCall.id) == null) {
            AppTracker.trackHandleCallIn("6", System.currentTimeMillis() - startTime)
            pendingDecision = false
            finish()
        } else {
            // Ringing restarts on every resume while the call is still tracked, and finish stops
            // it again.
            CallAlertUtil.startAlert(BaseApplication.getContext())
            CallForegroundManager.startRinging()
        }
    }

    override fun exitActivity() {
    }
}
