/*
 * Runs the screen for a single call. It sets up the shared Agora RtcEngine, joins the channel
 * named by the bound ChatCall and places the local and remote TextureViews. When the call carries
 * a video URL, it plays that clip through ExoPlayer instead of joining a channel. Call updates
 * come from bind, EventBus posts and socket responses, and all of them pass through applyChatCall,
 * which only accepts the current call id. onStatusChange then switches the UI by status and ends
 * the call on end statuses. Once billing starts, a ticker counts seconds, polls status every ten
 * and checks the balance and timeouts. Gifts use one queue for SVGA animations and one for two
 * combo banners. bindHost has to run before anything creates the player, and bind before any event
 * that reads user.
 */
package com.quabefen.app.ui.call.view

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.view.ViewCompat

import com.auvchat.proto.club9.Club9Call
import com.github.florent37.viewanimator.ViewAnimator
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.base.UivaActivity
import com.quabefen.app.data.ChatBegGiftPSH
import com.quabefen.app.data.ChatCall
import com.quabefen.app.data.ChatCallGift
import com.quabefen.app.data.ChatCallGiftPSH
import com.quabefen.app.data.Gift
import com.quabefen.app.data.NewPayOptions
import com.quabefen.app.data.SendingGift
import com.quabefen.app.data.User
import com.quabefen.app.data.UserAccount
import com.quabefen.app.data.VideoPlaySummary
import com.quabefen.app.data.event.UivaEventFinishCall
import com.quabefen.app.data.event.UivaEventHangupCall
import com.quabefen.app.data.event.UivaEventRestartAc
import com.quabefen.app.data.event.UivaEventSendGift
import com.quabefen.app.socket.rsp.SocketCommonObserver
import com.quabefen.app.socket.rsp.SocketRsp
import com.quabefen.app.ui.call.UivaPhoneCallActivity
import com.quabefen.app.ui.call.UivaRatingsActivity
import com.quabefen.app.ui.call.match.UivaMatchActivity
import com.quabefen.app.ui.home.view.TrackDialog
import com.quabefen.app.ui.promotion.UivaPromotionalCallActivity
import com.quabefen.app.ui.promotion.UivaPromptRechargeActivity
import com.quabefen.base.BaseApplication
import com.quabefen.base.dlg.FcCommonDlg
import com.quabefen.http.rsp.CommonRsp
import com.quabefen.pictureservice.view.FCImageView

import app.call.CallEventHandler
import app.call.SlidePanel
import app.databinding.PhoneCallViewBinding
import app.gift.PulseAnimations
import app.gift.CallForegroundManager
import app.gift.GiftPanel
import rtc.VideoConfig
import image.ImageLoader
import app.message.ChatCallApi
import app.message.SocketConnection
import network.BaseObserver
import app.recharge.RechargeDialog
import rtc.EngineConfig
import rtc.QualityConfig
import rtc.RtcEventListener
import tracking.AppTracker
import util.AppUtils
import util.DensityUtils
import util.GsonUtils
import view.CallUtils
import app.view.ViewUtils
import app.view.DrawableUtils

import io.agora.rtc.Constants
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.CameraCapturerConfiguration
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.OkHttpClient

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.net.URL
import java.util.LinkedList
import java.util.Locale

import kotlin.random.Random

/**
 * The view is an RtcEventListener, but it only gets engine callbacks between
 * onAttachedToWindowInternal, which adds it to the application's listeners, and
 * unregisterListeners. Agora calls these listeners off the main thread, so each handler that
 * touches views posts its work to the view first.
 */
class PhoneCallView(
    context: Context
) : FrameLayout(context), RtcEventListener {
    /**
     * The binding is inflated without a parent and added in init at full size, so the layout's own
     * root params are replaced by MATCH_PARENT on both axes.
     */
    private val binding: PhoneCallViewBinding = PhoneCallViewBinding.inflate(LayoutInflater.from(context))

    private var hostActivity: UivaActivity? = null

    /**
     * These 18dp margins keep the draggable peer window away from the screen edges. onDragTouch
     * uses them both for clamping during a move and for snapping on release.
     */
    private var edgeMarginX: Float = DensityUtils.dp(BaseApplication.getAppContext(), 18f).toFloat()
    private var edgeMarginY: Float = DensityUtils.dp(BaseApplication.getAppContext(), 18f).toFloat()

    /**
     * This placeholder has id 0, and applyChatCall treats an id of 0 as "no call bound yet". The
     * first call it sees that has not ended is therefore accepted, whatever its id.
     */
    private var chatCall: ChatCall =
        ChatCall(0L, 0L, 0L, 0L, 0L, 0, 0, 0, 0L, 0, -404, null, 0, false, null, 0, 0, null, null)

    private lateinit var user: User

    /**
     * True for an outgoing call. It decides whether hangUp sends opt 5 or opt 8, whether ringing
     * starts at status 1, and whether status 2 triggers an opt 4 request.
     */
    private var isMeCalling: Boolean = false

    private var callTimeoutDisposable: Disposable? = null
    /**
     * This is the outgoing timeout in seconds. startCallTimeOutTimer uses it when pickUp is false;
     * incoming pickups use a fixed 22 seconds instead.
     */
    var callTimeout: Int = 47

    /**
     * closeCallOnTimeout sets this on the outgoing timeout path. CallRequestObserver.onEnd then
     * calls endCall once the opt 5 request finishes, so the call is released only after the server
     * has been told.
     */
    var closeForCallTimeOut = false

    /**
     * This flag is set before the join is posted and cleared in leaveRtcChannel. As a result,
     * repeated applyChatCall updates during status 1 to 3 join the channel only once.
     */
    private var channelJoined: Boolean = false

    /**
     * Both views are kept here so swapVideoViews can move them between the two containers without
     * creating new render targets.
     */
    private var localVideoView: TextureView? = null
    private var remoteVideoView: TextureView? = null

    /**
     * When true, the remote view sits in myVideoContainer and the local view sits in
     * peerVideoContainer.
     */
    private var videoSwapped: Boolean = false
    var showExperienceCard: Boolean = false

    /**
     * This flag makes release run once, even though both onDetachedFromWindow and outside callers
     * invoke it.
     */
    private var released: Boolean = false

    /**
     * The last* fields track the previous event, for per-move deltas. The down* fields keep the
     * press origin, so the release can tell a drag from a tap.
     */
    private var lastTouchX: Float = 0f
    private var lastTouchY: Float = 0f
    private var downTouchX: Float = 0f
    private var downTouchY: Float = 0f

    /**
     * This flag blocks a second hangUp from sending another request and running endCall twice. It
     * is never reset, so each view hangs up at most once.
     */
    private var hangingUp: Boolean = false

    val videoPlaySummary: VideoPlaySummary by lazy { VideoPlaySummary() }

    /**
     * Holds the latest local network quality from onNetworkQuality. It is sent with every
     * requestChatCall.
     */
    var quality: Int = QualityConfig.getQuality()

    /**
     * Big gifts wait here for the single SVGA player. bigGiftParsing covers the gap between a poll
     * and the end of decoding, when isAnimating is still false.
     */
    private var bigGiftQueue: LinkedList<Gift> = LinkedList()
    private var bigGiftParsing: Boolean = false
    /**
     * Banner gifts wait here until one of the two display items can take them. lastGiftByUser
     * stores the last banner gift per sender, keyed by uid plus "_", so that combos can be merged.
     */
    private var giftQueue: LinkedList<ChatCallGift> = LinkedList()
    private var lastGiftByUser: HashMap<String, ChatCallGift> = hashMapOf()

    /**
     * The player is created on first access, and createExoPlayer dereferences hostActivity with
     * !!. Any path that touches exoPlayer, releaseCall included, therefore needs bindHost to have
     * run.
     */
    private val exoPlayer: ExoPlayer by lazy { createExoPlayer() }

    /**
     * This is set when a clip is prepared and read when playback starts, which gives the
     * pre-buffer duration in milliseconds.
     */
    private var prebufferStartTime: Long = 0

    /**
     * The ticker animates the connecting text while the clip buffers. bufferingStartTime is 0 when
     * the clip is not buffering and otherwise holds the start of the current stall.
     */
    private var videoBufferingTimer: Disposable? = null
    private var bufferingStartTime: Long = 0

    /**
     * checkBalanceToRemind skips its check while the balance equals lastBalanceValue. This way one
     * balance value produces at most one recharge prompt.
     */
    private var lowBalanceReminded: Boolean = false
    private var lastBalanceValue: Int = -1

    /**
     * balance is -1 until a call or a wallet fetch supplies a value. It mirrors
     * userAccount.amount, which is deducted locally after each gift sent from this view.
     */
    private var balance: Int = -1
    private var userAccount: UserAccount = UserAccount(0L, 0, 0.0f)

    /**
     * This is the one-tick-per-step duration ticker. startDurationTimer only starts it when this
     * field is null.
     */
    private var durationDisposable: Disposable? = null

    /**
     * The count of ticks since billing began. It drives the lock overlay, the status polling, the
     * balance checks, the remaining-time tip and the rating screen's duration.
     */
    private var elapsedSeconds: Long = 0

    // Elapsed second of the last successful status request
    private var ringingStartTime: Long = -1

    /**
     * showVideoView sets this when the remote video appears before status 3. When status 3 later
     * arrives, applyChatCall sends one status request and clears the flag.
     */
    private var firstConfirmedSendOptions: Boolean = false

    private lateinit var svgaParser: SVGAParser
    /**
     * This field holds the open gift panel, so that sendGiftLocally can refresh its coin text
     * while it is showing.
     */
    private var balanceDialog: GiftPanel? = null
    private var payOptionsDialog: RechargeDialog? = null

    /**
     * This callback runs when the remote video first shows and when a clip starts playing.
     */
    var onStartVideoChat: () -> Unit = {}

    /**
     * finishHostActivity calls this instead of finishing the host when the host is a
     * UivaMatchActivity. onCloseVideoClick also calls it for induce calls. By default it hangs up.
     */
    var onCallEnd: (Long) -> Unit = { hangUp() }

    private fun getUivaApp(): UivaApplication {
        return UivaApplication.getInstance()
    }

    private fun getStatus(): Int {
        return chatCall.status
    }

    private fun networkEngine(): RtcEngine {
        return getUivaApp().rtcEngine
    }

    /**
     * init configures the shared engine each time a view is built: encoder size, communication
     * profile, broadcaster role and front camera. It then wires the gift players and click
     * handlers. It joins no channel, since that waits for applyChatCall.
     */
    init {
        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        setupVideoEncoder()
        networkEngine().setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION)
        networkEngine().setClientRole(Constants.CLIENT_ROLE_BROADCASTER)

        val configuration = CameraCapturerConfiguration(
            CameraCapturerConfiguration.CAPTURER_OUTPUT_PREFERENCE.CAPTURER_OUTPUT_PREFERENCE_AUTO,
            CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT
        )
        networkEngine().setCameraCapturerConfiguration(configuration)

        initGiftViews()
        bindViewListeners()
    }

    private fun inMatchCall(): Boolean {
        return hostActivity is UivaMatchActivity
    }

    /**
     * SVGA finishing chains to the next big gift. Both banner items share one listener, so
     * whichever banner finishes pulls the next queued banner gift.
     */
    private fun initGiftViews() {
        svgaParser = SVGAParser.shareParser()
        // clearsAfterStop is set so that a finished big-gift animation leaves no last frame over
        // the video before the next one is decoded.
        binding.giftAnimation.clearsAfterStop = true
        binding.giftAnimation.callback = object : SVGACallback {
            override fun onStep(frame: Int, percentage: Double) {
            }

            override fun onPause() {
            }

            override fun onFinished() {
                showNextBigGift()
            }
        }
        val listener = object : LiveGiftItemDisplayView.PlayListener {
            override fun onPlayFinished() {
                showNextGift()
            }
        }
        binding.giftDisplayItem1.withPlayListener(listener)
        binding.giftDisplayItem2.withPlayListener(listener)
    }

    // True while at least one gift item is idle
    private fun isInCall(): Boolean {
        return !(binding.giftDisplayItem2.isPlaying() && binding.giftDisplayItem1.isPlaying())
    }

    /**
     * A big gift is queued for the SVGA player and may also go to the banner queue. Gifts sent by
     * this user return before the banner step, because sendGiftLocally has already queued their
     * banner.
     */
    private fun onGiftQueueAdded(
        gift: ChatCallGift
    ) {
        if (gift.isBigGift()) {
            bigGiftQueue.add(gift.gift)
            showNextBigGift()
        }
        if (gift.isSendByMe()) {
            return
        }
        giftQueue.add(gift)
        showNextGift()
    }

    /**
     * Only one big gift plays or decodes at a time. The SVGA onFinished callback and the parse
     * error path both call back here, so the queue drains one gift after another.
     */
    private fun showNextBigGift() {
        if (!binding.giftAnimation.isAnimating && !bigGiftParsing) {
            val bigGift = bigGiftQueue.poll()
            bigGift?.let {
                playGiftSvga(it)
            }
        }
    }

    /**
     * The head of the queue is only removed once a banner has accepted it. If no banner is free,
     * it stays queued until a banner's onPlayFinished calls here again.
     */
    private fun showNextGift() {
        if (giftQueue.isEmpty()) {
            return
        }
        val gift: ChatCallGift = giftQueue.peek() ?: return
        // When an item is idle, a banner already showing the same gift is preferred so the combo
        // continues there. Otherwise the idle item from idleGiftItem takes the gift.
        if (isInCall()) {
            val giftDisplayItemView = findGiftDisplayView(gift)
            if (giftDisplayItemView == null) {
                val idleGiftItem = idleGiftItem
                if (idleGiftItem != null) {
                    mergeGiftCombo(gift)
                    // The second argument is true when more gifts wait behind this one.
                    idleGiftItem.showGift(gift, giftQueue.size > 1)
                    giftQueue.poll()
                }
                return
            }
            mergeGiftCombo(gift)
            giftDisplayItemView.showGift(gift, giftQueue.size > 1)
            giftQueue.poll()
        } else {
            // When both banners are busy, an item whose display time has run out is dismissed and
            // reused. giftDisplayItem2 is tried before giftDisplayItem1.
            if (binding.giftDisplayItem2.dismissIfDurationElapsed()) {
                mergeGiftCombo(gift)
                binding.giftDisplayItem2.showGift(gift, giftQueue.size > 1)
                giftQueue.poll()
            } else if (binding.giftDisplayItem1.dismissIfDurationElapsed()) {
                mergeGiftCombo(gift)
                binding.giftDisplayItem1.showGift(gift, giftQueue.size > 1)
                giftQueue.poll()
            }
        }
    }

    /**
     * Returns the banner whose current gift matches this one according to isSameAsCurrent,
     * checking giftDisplayItem2 first.
     */
    private fun findGiftDisplayView(gift: ChatCallGift): LiveGiftItemDisplayView? {
        if (binding.giftDisplayItem2.isSameAsCurrent(gift)) {
            return binding.giftDisplayItem2
        }
        if (binding.giftDisplayItem1.isSameAsCurrent(gift)) {
            return binding.giftDisplayItem1
        }
        return null
    }

    /**
     * Merges repeat gifts from one sender into a combo. For example, if the stored gift has the
     * same gift id, quantity 2, and is still within its display effect time, a new quantity-1 gift
     * becomes quantity 3 and inherits the stored displayTime. Any other gift drops the stored
     * entry.
     */
    private fun mergeGiftCombo(
        gift: ChatCallGift
    ) {
        val gid: String = gift.from.uid.toString() + "_"
        val sendingGift: SendingGift? = lastGiftByUser[gid]
        if (sendingGift != null) {
            if (sendingGift.gift.id == gift.gift.id) {
                if (sendingGift.isInDisplayEffectTime()) {
                    gift.displayTime = sendingGift.displayTime
                    gift.quantity = gift.quantity + sendingGift.quantity
                    lastGiftByUser[gid] = gift
                } else {
                    lastGiftByUser.remove(gid)
                }
            } else {
                lastGiftByUser.remove(gid)
            }
        }
        // A gift that did not inherit a time starts a new combo window now and becomes the entry
        // that later gifts merge into.
        if (gift.displayTime == 0L) {
            gift.displayTime = System.currentTimeMillis()
            lastGiftByUser[gid] = gift
        }
    }

    /**
     * This shows a gift sent by this user right away and charges its price to the local balance
     * before any server balance arrives. The gift is built with quantity 1, from the current user
     * to the peer.
     */
    fun sendGiftLocally(
        gift: Gift
    ) {
        val callGift = ChatCallGift(1, chatCall.id, UivaApplication.getInstance().getCurrentUser(), user, gift, 0L)
        // addFirst puts this user's own gift ahead of any queued peer gifts.
        giftQueue.addFirst(callGift)
        showNextGift()
        userAccount.amount = userAccount.amount - gift.price
        balance = userAccount.amount.toInt()
        val giftPanel = balanceDialog
        if (giftPanel != null && giftPanel.isShowing()) {
            giftPanel.showRemainingCoins(userAccount.formatAmount)
        }
    }

    /**
     * Sends one unit of the gift to the peer. beg_id links the gift to a beg request, and is 0
     * when the gift is not answering a beg. Local display and deduction only happen when
     * showCommonRspFailMsg reports no failure.
     */
    private fun sendGift(
        gift: Gift,
        beg_id: Long
    ) {
        val observer = ChatCallApi.sendGift(chatCall.id, gift.id, 1, user.uid, beg_id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : SocketCommonObserver() {
                override fun onSuccess(resp: SocketRsp) {
                    if (!resp.showCommonRspFailMsg()) {
                        sendGiftLocally(gift)
                    }
                }
            })
        bindDisposable(observer)
    }

    private fun sendGiftOrWarn(
        gift: Gift,
        beg_id: Long = 0L
    ) {
        // userAccount's amount comes from the call's balance, the gift panel callback and local
        // deductions. This check depends on that state.
        if (userAccount.amount < gift.price) {
            // With no host there is nowhere to show the low-balance dialog, so the gift is dropped
            // without a request.
            val activity = hostActivity ?: return
            val trackDialog = TrackDialog(activity)
            trackDialog.setContentViewWithListener(R.layout.uiva_layout_dialog_yu_e_bu_zu, object :
                FcCommonDlg.DialogListener {
                override fun onAttached(dialog: Dialog) {
                    val descView = dialog.findViewById<TextView>(R.id.yu_e_remind_desc)
                    if (descView != null) {
                        descView.setText(
                            context.getString(
                                R.string.uiva_string_can_not_afford_the_gift,
                                userAccount.formatAmount
                            )
                        )
                    }
                    val textView = dialog.findViewById<TextView>(R.id.cancel)
                    if (textView != null) {
                        textView.setText(context.getString(R.string.uiva_string_cancel))
                    }
                    dialog.findViewById<View>(R.id.cancel)?.setOnClickListener {
                        dialog.dismiss()
                    }
                    // The confirm button closes this dialog before opening the recharge sheet, so
                    // the two dialogs never overlap.
                    dialog.findViewById<View>(R.id.ok)?.setOnClickListener {
                        dialog.dismiss()
                        openRecharge()
                    }
                }

                override fun onShown(dialog: Dialog) {
                }
            }).show()
        } else {
            sendGift(gift, beg_id)
        }
    }

    /**
     * Opens the recharge sheet with type 22, which is passed through to RechargeDialog. It does
     * nothing when no host is bound.
     */
    fun openRecharge() {
        val activity = hostActivity ?: return
        openPaySheet(activity, 22)
    }

    /**
     * Pay options may come from the shared cache or from a network call. The sheet is shown from
     * the callback in both cases.
     */
    private fun openPaySheet(activity: UivaActivity, type: Int) {
        fetchPayOptions { newPayOptions: NewPayOptions ->
            showPayOptions(
                activity,
                type,
                newPayOptions
            )
        }
    }

    /**
     * A null common list shows nothing, and so does an empty one. Any previous dialog is dismissed
     * first, so only one recharge dialog stays referenced.
     */
    private fun showPayOptions(
        activity: UivaActivity,
        type: Int,
        newPayOptions: NewPayOptions
    ) {
        val common = newPayOptions.common
        if (common != null) {
            if (common.isEmpty()) {
                return
            }
            if (payOptionsDialog != null) {
                payOptionsDialog?.dismiss()
                payOptionsDialog = null
            }
            payOptionsDialog = RechargeDialog(activity, common, type)
            payOptionsDialog!!.show()
        }
    }

    /**
     * UivaActivity.newPayOptions is a shared cache. It is used when its common list is present;
     * otherwise the options are fetched on io and PayOptionsObserver fills the cache.
     */
    private fun fetchPayOptions(callback: (NewPayOptions) -> Unit) {
        val payOptions = UivaActivity.newPayOptions
        if (payOptions?.common != null) {
            callback.invoke(payOptions)
        } else {
            val observer = getUivaApp().uivaApi.newPayOptions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(PayOptionsObserver(callback))
            bindDisposable(observer as Disposable)
        }
    }

    /**
     * The disposable is handed to the host activity to keep. With no host bound, it is not kept
     * anywhere.
     */
    private fun bindDisposable(disposable: Disposable) {
        hostActivity?.addDisposable(disposable)
    }

    /**
     * Below status 3 the call hangs up without asking. From status 3 on, a confirm dialog shows
     * the peer avatar at 140dp and one of five titles chosen at random.
     */
    fun showHangupConfirm() {
        val activity: Activity? = hostActivity
        if (activity == null || activity.isFinishing) return
        if (chatCall.status < 3) {
            hangUp()
            return
        }
        val trackDialog = TrackDialog(activity)
        trackDialog.setContentViewWithListener(R.layout.uiva_layout_dialog_hangup_confirm, object : FcCommonDlg.DialogListener {
            override fun onAttached(dialog: Dialog) {
                val avatar: FCImageView? = dialog.findViewById<FCImageView>(R.id.user_avatar)
                if (avatar != null) {
                    ImageLoader.load(
                        user.avatar_url,
                        avatar,
                        DensityUtils.dp(getContext(), 140f),
                        DensityUtils.dp(getContext(), 140f)
                    )
                }
                var textView: TextView? = dialog.findViewById<TextView>(R.id.title)
                if (textView != null) {
                    ViewUtils.makeBold(textView)
                }
                textView = dialog.findViewById<TextView>(R.id.title)
                if (textView != null) {
                    val titleRes = listOf(
                        R.string.uiva_string_phone_call_hang_up_confirm_title,
                        R.string.uiva_string_phone_call_hang_up_confirm_title2,
                        R.string.uiva_string_phone_call_hang_up_confirm_title3,
                        R.string.uiva_string_phone_call_hang_up_confirm_title4,
                        R.string.uiva_string_phone_call_hang_up_confirm_title5,
                    )
                    textView.setText(titleRes.random(Random.Default))
                }

                var cancelView: TextView? = dialog.findViewById<TextView>(R.id.cancel)
                if (cancelView != null) {
                    ViewUtils.makeBold(cancelView)
                }
                cancelView = dialog.findViewById<TextView>(R.id.cancel)
                if (cancelView != null) {
                    cancelView.setOnClickListener { dialog.dismiss() }
                }

                val okView: TextView? = dialog.findViewById<TextView>(R.id.ok)
                okView?.setOnClickListener {
                    dialog.dismiss()
                    hangUp()
                }
            }

            override fun onShown(dialog: Dialog) {
            }
        })
            .show()
    }

    /**
     * Picks the request opt and the final local status before the duplicate check. Stopping the
     * ringing therefore happens only on the first call, since the guard returns after the values
     * are chosen.
     */
    private fun hangUp() {
        val status: Int
        val endStatus: Int
        // An outgoing call below status 3 sends opt 5 and ends locally at status 7. Every other
        // case sends opt 8 and ends at status 9.
        if (isMeCalling && chatCall.status < 3) {
            CallForegroundManager.stopRinging()
            status = 5
            endStatus = 7
        } else {
            status = 8
            endStatus = 9
        }
        if (hangingUp) {
            return
        }
        hangingUp = true
        // The request goes out before the local status changes, and endCall comes after.
        // finishHostActivity must therefore see the final endStatus: 9 leads to the rating or
        // recharge screens.
        requestChatCall(chatCall.id, chatCall.chat_id, 0, status, chatCall.subscriber_id)
        chatCall.status = endStatus
        endCall()
    }

    /**
     * ExoPlayer's listener calls this when the clip ends. The video summary is closed at a full
     * play fraction of 1.0 before hanging up.
     */
    private fun onRemoteHangUp() {
        videoPlaySummary.close(1, 1.0f)
        binding.videoEndLayout.setVisibility(View.VISIBLE)
        ViewUtils.showShortToast(R.string.uiva_string_the_other_hang_up)
        hangUp()
    }

    /**
     * Playback starting the clip counts as connecting. Status is forced to 3 with a deduction_time
     * of 1, the UI switches through onStatusChange, and the view is reported through
     * sendAicVideoView.
     */
    private fun onVideoPlayStarted() {
        chatCall.deduction_time = 1L
        chatCall.status = 3
        onStatusChange()
        onStartVideoChat.invoke()
        sendAicVideoView(user.uid)
        // prebufferStartTime is only above 0 after playVideoUrl has prepared a clip, so the
        // measured pre-buffer time always starts from that prepare.
        if (prebufferStartTime > 0) {
            videoPlaySummary.preBufferDuration = System.currentTimeMillis() - prebufferStartTime
        }
    }

    private fun onBalanceViewClick() {
        showBalanceDialog()
    }

    /**
     * Tapping swaps the two video views, except for induce calls, where the tap does nothing.
     */
    private fun onVideoViewClick() {
        if (!chatCall.is_induce) {
            swapVideoViews()
        }
    }

    /**
     * The first buffering event starts both the stall clock and the connecting ticker. Later
     * buffering events keep the original start time. When buffering ends, the stall length is
     * added to the summary total and the clock resets to 0.
     */
    private fun onBufferingChanged(isBuffering: Boolean) {
        if (isBuffering) {
            if (bufferingStartTime == 0L) {
                bufferingStartTime = System.currentTimeMillis()
            }
            startConnectTimer()
            if (chatCall.aivCall()) {
                binding.videoViewConnecting.setVisibility(View.VISIBLE)
            }
        } else {
            DrawableUtils.dispose(videoBufferingTimer)
            videoBufferingTimer = null
            if (chatCall.aivCall()) {
                binding.videoViewConnecting.setVisibility(View.GONE)
            }
            if (bufferingStartTime > 0) {
                videoPlaySummary.addBufferingTotal(System.currentTimeMillis() - bufferingStartTime)
                bufferingStartTime = 0
            }
        }
    }

    /**
     * The encoder size comes from VideoConfig.DIMENSIONS at the engine config's index. Frames are
     * captured at 15 fps in fixed portrait orientation.
     */
    private fun setupVideoEncoder() {
        val configuration = VideoEncoderConfiguration(
            VideoConfig.DIMENSIONS[getRtcConfig().dimensionIndex()],
            VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
            0,
            VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT,
        )
        networkEngine().setVideoEncoderConfiguration(configuration)
    }

    /**
     * peerVideoContainer has both a click listener and a touch listener. onDragTouch returns true
     * on the release that ends a real drag, which suppresses the click that would otherwise swap
     * the views.
     */
    private fun bindViewListeners() {
        binding.switchCamera.setOnClickListener {
            switchCamera()
        }
        binding.chatRecharge.setOnClickListener {
            onRechargeTipClick()
        }
        binding.giftLay.setOnClickListener {
            onBalanceViewClick()
        }
        binding.peerVideoContainer.setOnClickListener {
            onVideoViewClick()
        }
        binding.peerVideoContainer.setOnTouchListener { view, event ->
            onDragTouch(view, event)
        }
        binding.hangUpCenter.setOnClickListener {
            onHangupButtonClick()
        }
        binding.hangUp.setOnClickListener {
            onCloseVideoClick()
        }
        binding.videoViewCover.setOnClickListener {
            showAivPopupIfNeeded()
        }
        binding.videoViewCard.setOnClickListener {
            showAivPopupIfNeeded()
        }
        binding.videoViewLock.setOnClickListener {
            showAivPopupIfNeeded()
        }
        binding.layoutTimeOut60.setOnClickListener {
            onPromptRechargeTap()
        }
    }

    /**
     * The URL scheme, compared in lower case, decides how the animation is decoded: http or https
     * URLs are decoded from the network, anything else from assets. A decode error clears the
     * parsing flag and moves to the next big gift. On success one loop plays, and its onFinished
     * callback continues the queue.
     */
    private fun playGiftSvga(gift: Gift) {
        val callback = object : SVGAParser.ParseCompletion {
            override fun onError() {
                bigGiftParsing = false
                showNextBigGift()
            }

            override fun onComplete(videoItem: SVGAVideoEntity) {
                binding.giftAnimation.setVideoItem(videoItem)
                binding.giftAnimation.setVisibility(View.VISIBLE)
                binding.giftAnimation.loops = 1
                binding.giftAnimation.startAnimation()
                bigGiftParsing = false
            }
        }
        // bigGiftParsing is only set once there is a URL to decode.
        val animationUrl: String = gift.animation_url ?: return
        bigGiftParsing = true
        val lowerUrl = animationUrl.lowercase(Locale.getDefault())
        if (lowerUrl.startsWith("http://") || lowerUrl.startsWith("https://")) {
            svgaParser.decodeFromURL(URL(animationUrl), callback)
            return
        }
        svgaParser.decodeFromAssets(animationUrl, callback)
    }

    /**
     * The beg banner slides in from 400dp off the start side over 600ms. After 6 seconds it slides
     * back out, unless it has already left.
     */
    private fun showBegGift(gift: Gift, begId: Long) {
        val offset = DensityUtils.dp(BaseApplication.getAppContext(), 400f).toFloat()
        ImageLoader.load(
            gift.icon,
            binding.askGiftIcon,
            DensityUtils.dp(context, 64f),
            DensityUtils.dp(context, 64f)
        )
        binding.askGiftText.setText(context.getString(R.string.uiva_string_ask_x_gift, gift.name))
        // Sending snaps the banner back off screen at once. Because its translation is then no
        // longer 0, the delayed slide-out check skips the second animation.
        binding.askGiftSend.setOnClickListener {
            sendGiftOrWarn(gift, begId)
            binding.layoutAskGift.setTranslationX(-offset)
            binding.layoutAskGift.requestLayout()
        }
        val hidden = -offset
        binding.layoutAskGift.setTranslationX(hidden)
        binding.layoutAskGift.setVisibility(View.VISIBLE)
        animateBegGift(hidden, 0f) {
            binding.layoutAskGift.postDelayed({
                if (binding.layoutAskGift.getTranslationX() == 0f) {
                    animateBegGift(0f, -offset) {}
                }
            }, 6000L)
        }
    }

    /**
     * Animation frames are dropped while the host is missing or finishing. onEnd runs on the frame
     * whose value equals the target, which is the final frame of a completed run.
     */
    private fun animateBegGift(from: Float, to: Float, onEnd: () -> Unit) {
        val animator = ValueAnimator.ofFloat(from, to)
        animator.setDuration(600L)
        animator.addUpdateListener { valueAnimator ->
            val activity: Activity? = hostActivity
            if (activity != null && !activity.isFinishing) {
                val value = valueAnimator.animatedValue as Float
                binding.layoutAskGift.setTranslationX(value)
                binding.layoutAskGift.requestLayout()
                if (value == to) {
                    onEnd.invoke()
                }
            }
        }
        animator.start()
    }

    /**
     * Each time the panel shows, the wallet balance is fetched and stored through
     * updateUserAccount. Later gift checks then use the fetched amount.
     */
    private fun bindBalanceDialog(giftPanel: GiftPanel, it: SlidePanel) {
        giftPanel.fetchWalletBalance { account: UserAccount ->
            updateUserAccount(account)
        }
    }

    private fun onRechargeClick(it: SlidePanel) {
        it.dismiss()
        openRecharge()
    }

    private fun updateUserAccount(account: UserAccount) {
        userAccount = account
        balance = account.amount.toInt()
    }

    /**
     * Opens a new gift panel each time. Its recharge click dismisses the panel before opening the
     * recharge sheet.
     */
    private fun showBalanceDialog() {
        val activity = hostActivity ?: return
        val g = GiftPanel(activity)
        g.panelClickListener = { onRechargeClick(it) }
        g.onShow = { bindBalanceDialog(g, it) }
        balanceDialog = g.show()
    }

    fun startLocalPreviewOnResume() {
        startLocalPreview()
    }

    /**
     * Preview start and stop errors are swallowed, because resume and pause can call these while
     * the engine has no camera session.
     */
    private fun startLocalPreview() {
        try {
            networkEngine().startPreview()
        } catch (unused: Throwable) { }
    }

    private fun stopLocalPreview() {
        try {
            networkEngine().stopPreview()
        } catch (unused: Throwable) { }
    }

    private fun leaveRtcChannel() {
        channelJoined = false
        networkEngine().leaveChannel()
    }

    /**
     * The join is posted so that it runs after the view is attached and registered as the engine's
     * listener.
     */
    private fun joinRtcChannel(token: String?, channelName: String, uid: Int) {
        StringBuilder().append("joinChannel token:").append(token).append(" channelName:").append(channelName)
        // The flag is set before the post runs, so a second applyChatCall before the join cannot
        // queue another join.
        channelJoined = true
        // Posted: a view not yet attached runs it once attached, after its RTC listener is registered
        // (bind runs in onCreate), so the remote user the engine reports is not lost.
        post { networkEngine().joinChannel(token, channelName, "", uid) }
    }

    /**
     * The local canvas uses the current user's uid, as an Int, and fills myVideoContainer. Preview
     * starts after local video is enabled.
     */
    fun startLocalVideo() {
        val view = createTextureView(UivaApplication.getInstance().getUid().toInt(), true)
        localVideoView = view
        binding.myVideoContainer.addView(view, -1, -1)
        networkEngine().enableLocalVideo(true)
        startLocalPreview()
    }

    /**
     * The new remote view goes into whichever container held the old one, so a swap made earlier
     * is kept. onStatusChange then runs again, since status 3 waits for a remote view before
     * switching the layout.
     */
    private fun setupRemoteVideo(uid: Int) {
        val oldView = remoteVideoView
        val container = oldView?.parent as? ViewGroup ?: binding.peerVideoContainer
        oldView?.let { container.removeView(it) }
        val view = createTextureView(uid, false)
        remoteVideoView = view
        container.addView(view, -1, -1)
        onStatusChange()
    }

    /**
     * Registers the new TextureView with the engine as the local or remote canvas for this uid.
     * Each side uses its own mirror mode from the engine config.
     */
    private fun createTextureView(uid: Int, isLocal: Boolean): TextureView {
        val textureView = RtcEngine.CreateTextureView(context)
        if (isLocal) {
            networkEngine().setupLocalVideo(
                VideoCanvas(
                    textureView,
                    1,
                    uid,
                    VideoConfig.MIRROR_MODES[getRtcConfig().localMirrorMode()],
                ),
            )
        } else {
            networkEngine().setupRemoteVideo(
                VideoCanvas(
                    textureView,
                    1,
                    uid,
                    VideoConfig.MIRROR_MODES[getRtcConfig().remoteMirrorMode()],
                ),
            )
        }
        return textureView
    }

    private fun getRtcConfig(): EngineConfig {
        return getUivaApp().engineConfig()
    }

    /**
     * Moves the peer window with the finger, clamping x between edgeMarginX and width minus 100dp
     * minus the margin. For example, on a 1080px-wide screen at density 3, x stays within 54 to
     * 726. y is clamped between 120dp and height minus 178dp minus the margin.
     */
    private fun onDragTouch(
        view: View,
        event: MotionEvent
    ): Boolean {
        var consumed = false
        if (event.action == 0) {
            lastTouchX = event.getRawX()
            lastTouchY = event.getRawY()
            downTouchX = event.getRawX()
            downTouchY = event.getRawY()
        } else if (event.getAction() == 1) {
            // On release the window snaps to a side. Below height minus 238dp minus the margin, it
            // goes to the start side: right in RTL layouts, left otherwise. Higher up, it goes to
            // whichever half its x is in.
            if (view.getY() > getHeight() - DensityUtils.dp(
                    context,
                    238f
                ) - edgeMarginY
            ) {
                if (isRtlLayout()) {
                    view.setX(getWidth() - DensityUtils.dp(context, 100f) - edgeMarginX)
                } else {
                    view.setX(edgeMarginX)
                }
            } else if (view.getX() < getWidth() / 2) {
                view.setX(edgeMarginX)
            } else {
                view.setX(getWidth() - DensityUtils.dp(context, 100f) - edgeMarginX)
            }
            // The release is treated as a drag when it lies more than 10px from the press point on
            // either axis.
            consumed = Math.abs(event.getRawX() - downTouchX) > 10f || Math.abs(event.getRawY() - downTouchY) > 10f
        }
        if (event.getAction() == 2) {
            val deltaX: Float = event.getRawX() - lastTouchX
            val deltaY: Float = event.getRawY() - lastTouchY
            var targetX: Float = view.getX() + deltaX
            if (targetX < edgeMarginX) {
                targetX = edgeMarginX
            }
            if (targetX > getWidth() - DensityUtils.dp(getContext(), 100f) - edgeMarginX) {
                targetX = getWidth() - DensityUtils.dp(getContext(), 100f) - edgeMarginX
            }
            if (isRtlLayout()) {
                view.setX(targetX)
            } else {
                view.setX(targetX)
            }
            var targetY: Float = view.getY() + deltaY
            if (targetY < DensityUtils.dp(getContext(), 120f)) {
                targetY = DensityUtils.dp(getContext(), 120f).toFloat()
            }
            if (targetY > getHeight() - DensityUtils.dp(
                    getContext(),
                    178f
                ) - edgeMarginY
            ) {
                targetY = getHeight() - DensityUtils.dp(getContext(), 178f) - edgeMarginY
            }
            view.setY(targetY)
            lastTouchX = event.getRawX()
            lastTouchY = event.getRawY()
            consumed = Math.abs(deltaX) > 10f || Math.abs(deltaY) > 10f
        }
        // Only a release can consume the event. Press and move events return false, so the
        // container still receives the click when the finger barely moved.
        return event.getAction() == 1 && consumed
    }

    private fun switchCamera() {
        networkEngine().switchCamera()
    }

    /**
     * Returns the host's own track type when the host is a UivaPhoneCallActivity, and 100
     * otherwise.
     */
    private fun getTrackType(): Int {
        val activity = hostActivity
        if (activity != null && activity is UivaPhoneCallActivity) {
            return activity.getTrackType()
        }
        return 100
    }

    private fun isRtlLayout(): Boolean {
        return ViewCompat.getLayoutDirection(this) == 1
    }

    /**
     * Runs after the call is released. Only status 9 opens a follow-up screen, and then only when
     * a host is still bound.
     */
    private fun finishHostActivity() {
        StringBuilder().append("finishHostActivity chatCallId:").append(chatCall.id).append(" chatCall:")
            .append(GsonUtils.toJson(chatCall))
        if (chatCall.status == 9) {
            val activity = hostActivity
            if (activity != null) {
                // If the balance covers at least one minute and the call has no video, the rating
                // screen opens, provided billing started. Otherwise the recharge prompt opens,
                // with type 12 for video calls and 15 otherwise. For example, balance 25 with
                // price 30 gives 0.83, which opens the prompt.
                if (!(balance.toFloat() / chatCall.chat_price < 1.0f) && !chatCall.hasVideo()) {
                    if (chatCall.billingStart()) {
                        UivaRatingsActivity.startRatingsActivity(
                            activity,
                            elapsedSeconds.toInt(),
                            chatCall.cost,
                            chatCall.ratingCard,
                            user
                        )
                    }
                } else {
                    val trackType = if (chatCall.hasVideo()) 12 else 15
                    UivaPromptRechargeActivity.start(activity, user.uid, trackType)
                }
            }
        }

        // A match host keeps running and is handed the call id. Any other host is finished, and
        // the reference is dropped.
        if (inMatchCall()) {
            onCallEnd.invoke(chatCall.id)
        } else {
            hostActivity?.finish()
            hostActivity = null
        }
        UivaApplication.getEventBus().post(UivaEventHangupCall())
    }

    private fun onHangupButtonClick() {
        showHangupConfirm()
    }

    /**
     * An induce clip closes with a play fraction equal to position divided by duration. For
     * example, 3000ms into a 12000ms clip gives 0.25. Other calls go through the hang-up confirm
     * dialog.
     */
    private fun onCloseVideoClick() {
        if (chatCall.is_induce) {
            val position: Float = exoPlayer.getCurrentPosition().toFloat() / exoPlayer.getDuration()
            videoPlaySummary.close(2, position)
            onCallEnd.invoke(chatCall.id)
        } else {
            showHangupConfirm()
        }
    }

    /**
     * For aiv calls, a tap on the cover, card or lock counts one popup in the summary and opens
     * recharge dialog 12. It returns whether that happened.
     */
    private fun showAivPopupIfNeeded(): Boolean {
        if (chatCall.aivCall()) {
            videoPlaySummary.addPopupsTimes()
            hostActivity?.showRechargeDialog(12)
            return true
        } else {
            return false
        }
    }

    private fun onPromptRechargeTap() {
        openRecharge()
    }

    private fun onRechargeTipClick() {
        hostActivity?.showRechargeDialog(15)
    }

    /**
     * Removes the listeners, stops the camera preview and leaves the channel. It does not end the
     * call on the server.
     */
    fun release() {
        if (released) {
            return
        }
        released = true
        unregisterListeners()
        stopLocalPreview()
        leaveRtcChannel()
    }

    fun onHostStop() {
    }

    /**
     * Below status 2 or above 3, leaving the screen hangs up. During status 2 or 3 the call
     * continues, and only the preview and the clip pause.
     */
    fun pauseOrHangUp() {
        val status = chatCall.status
        if (status != 2 && status != 3) {
            hangUp()
            return
        }
        stopLocalPreview()
        if (chatCall.hasVideo()) {
            binding.videoView.onPause()
        }
    }

    /**
     * A card that is already visible is left alone, so repeated calls do not restart the
     * animation. A new card starts at three times its size and shrinks to normal over 240ms, after
     * an 800ms delay.
     */
    private fun prepareExperienceCard() {
        if (binding.viewExperienceCard.getVisibility() == View.VISIBLE) {
            return
        }
        binding.viewExperienceCard.setVisibility(View.VISIBLE)
        binding.viewExperienceCard.setScaleX(3.0f)
        binding.viewExperienceCard.setScaleY(3.0f)
        binding.viewExperienceCard.postDelayed({
            ViewAnimator
                .animate(binding.viewExperienceCard)
                .scale(1.0f)
                .duration(240L)
                .onStop {
                    binding.viewExperienceCard.setVisibility(View.VISIBLE)
                }
                .start()
        }, 800L)
    }

    /**
     * Errors are swallowed so that unregistering twice, after release and a later call, does not
     * throw.
     */
    fun unregisterListeners() {
        try {
            getUivaApp().removeListener(this)
            UivaApplication.getEventBus().unregister(this)
        } catch (unused: Exception) { }
    }

    /**
     * Registers for engine callbacks and EventBus events. For calls without video, it checks the
     * registered call 100ms later, in case a status update arrived before this view was attached.
     */
    fun onAttachedToWindowInternal() {
        try {
            getUivaApp().addListener(this)
            UivaApplication.getEventBus().register(this)
        } catch (unused: Exception) { }
        if (!chatCall.hasVideo()) {
            postDelayed({
                checkChatCallRegistered()
            }, 100L)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onAttachedToWindowInternal()
    }

    /**
     * Detaching releases the preview and the channel. A view detached mid-call therefore drops its
     * media even if the server call continues.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {}

    override fun onUserOffline(uid: Int, reason: Int) {}

    override fun onLastmileQuality(quality: Int) {}

    override fun onLocalVideoStateChanged(localVideoState: Int, error: Int) {}

    override fun onWarning(warn: Int) {}

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {}

    override fun onRemoteAudioStats(stats: IRtcEngineEventHandler.RemoteAudioStats?) {}

    /**
     * These engine error codes cancel the call. The error shows as a toast with its code, the
     * failure is tracked with reason "12" for the caller's direction, and the call hangs up on the
     * main thread.
     */
    override fun onError(err: Int) {
        if (err == 3 ||
            err == 16 ||
            err == 1004 ||
            err == 7 ||
            err == 8 ||
            err == 9 ||
            err == 1001 ||
            err == 1002 ||
            err == 1601 ||
            err == 1602
        ) {
            post {
                AppUtils.showToast(
                    context.getString(R.string.uiva_string_call_start_failed) + "(" + err + ")"
                )
                if (chatCall.isMeCalling) {
                    AppTracker.trackCallOut(getTrackType(), "12")
                } else {
                    AppTracker.trackHandleCallIn("12")
                }
                hangUp()
            }
        }
    }

    /**
     * uid 0 is the local user in Agora's quality callback. The worse of the send and receive
     * values becomes quality, and every value except 8 is saved through QualityConfig.
     */
    override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
        StringBuilder().append("onNetworkQuality uid:").append(uid).append(" txQuality:").append(txQuality)
            .append(" rxQuality:").append(rxQuality)
        if (uid == 0) {
            quality = Math.max(txQuality, rxQuality)
        }
        val current = quality
        if (current != 8) {
            QualityConfig.setQuality(current)
        }
    }

    /**
     * Reason 0 changes are ignored. Only the pair state 3 with reason 4 shows a toast carrying
     * both codes and releases the call, without a hang-up request.
     */
    override fun onConnectionStateChanged(state: Int, reason: Int) {
        if (reason == 0) {
            return
        }
        if (state == 3 && reason == 4) {
            post {
                AppUtils.showToast(
                    context.getString(R.string.uiva_string_call_start_failed) + "(s_" + state + "),(e_" + reason + ")"
                )
                releaseCall()
            }
        }
    }

    override fun onRemoteVideoStats(stats: IRtcEngineEventHandler.RemoteVideoStats?) {}

    override fun onAudioVolumeIndication(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?, totalVolume: Int) {}

    override fun onLastmileProbeResult(result: IRtcEngineEventHandler.LastmileProbeResult?) {}

    override fun onRtcStats(stats: IRtcEngineEventHandler.RtcStats?) {}

    override fun onLocalVideoStats(stats: IRtcEngineEventHandler.LocalVideoStats?) {}

    override fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {}

    /**
     * Only state 1 adds the remote view. The work is posted because engine callbacks arrive off
     * the main thread.
     */
    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        StringBuilder().append("onRemoteVideoStateChanged state:").append(state).append(" reason:").append(reason)
            .append(" uid:").append(uid)
        if (state == 1) {
            post {
                showVideoView(uid)
            }
        }
    }

    /**
     * Shows the remote view and catches up with the registered call's status. At status 3 a status
     * request goes out at once; before status 3 the request is deferred through
     * firstConfirmedSendOptions. The remote view is then swapped into myVideoContainer.
     */
    private fun showVideoView(uid: Int) {
        setupRemoteVideo(uid)
        checkCallStatus()
        if (chatCall.status == 3) {
            requestStatusUpdate()
        } else {
            firstConfirmedSendOptions = true
        }
        if (!videoSwapped) {
            swapVideoViews()
        }
        onStartVideoChat.invoke()
    }

    /**
     * user must be set before applyChatCall, because both refreshChatCallUser and showUserInfo
     * read it. Remote audio is unmuted and beauty effects are enabled after the call is applied.
     */
    fun bind(user: User, isMeCalling: Boolean, chatCall: ChatCall) {
        StringBuilder().append("bind isMeCalling:").append(isMeCalling).append(" chatCall:")
            .append(GsonUtils.toJson(chatCall))
        this.user = user
        this.isMeCalling = isMeCalling
        if (isMeCalling) {
            binding.callDescVideo.setText(context.getString(R.string.uiva_string_calling))
        } else {
            binding.callDescVideo.setText(context.getString(R.string.uiva_string_connecting3))
        }
        applyChatCall(chatCall)
        showUserInfo()
        networkEngine().muteAllRemoteAudioStreams(false)
        networkEngine().setBeautyEffectOptions(true, VideoConfig.BEAUTY_OPTIONS)
    }

    /**
     * Many paths need the host: dialogs, disposables, the player and finishing the screen. Most of
     * them do nothing while it is null, but creating the player throws.
     */
    fun bindHost(phoneCallHostActivity: UivaActivity) {
        hostActivity = phoneCallHostActivity
    }

    /**
     * Calls with video ignore this event. Otherwise, a call at status 2 or 3 shows failure code -1
     * and is released locally, without a hang-up request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UivaEventFinishCall) {
        if (chatCall.hasVideo()) {
            return
        }
        StringBuilder().append("UivaEventFinishCall chatCall:").append(GsonUtils.toJson(chatCall))
        if (2 <= chatCall.status && chatCall.status <= 3) {
            AppUtils.showToast(context.getString(R.string.uiva_string_call_start_failed) + "(-1)")
            releaseCall()
        }
    }

    /**
     * Incoming calls ignore status 5 updates, and induce calls ignore every update. The user info
     * is redrawn only when applyChatCall accepted the update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChatCall) {
        if (event.status == 5 && !event.isMeCalling) {
            return
        }
        if (event.is_induce) {
            return
        }
        if (applyChatCall(event)) {
            StringBuilder().append("onEventMainThread ChatCall:").append(GsonUtils.toJson(event))
            showUserInfo()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UivaEventSendGift) {
        sendGiftOrWarn(event.gift)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChatBegGiftPSH) {
        showBegGift(event.gift, event.beg_id)
    }

    /**
     * A uid that matches the peer resolves to the peer, and any other uid resolves to the current
     * user. The pushed gift is then queued with its quantity and create time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChatCallGiftPSH) {
        val from: User? = if (event.from_uid == user.uid) user else UivaApplication.getInstance().getCurrentUser()
        val to: User? = if (event.to_uid == user.uid) user else UivaApplication.getInstance().getCurrentUser()
        onGiftQueueAdded(
            ChatCallGift(
                event.quantity,
                event.call_id,
                from!!,
                to!!,
                event.gift,
                0L,
                event.create_time
            )
        )
    }

    /**
     * Stores the flag that onStatusChange reapplies during ringing. It then shows the card with
     * its zoom animation, or hides it.
     */
    fun setExperienceCard(show: Boolean) {
        showExperienceCard = show
        if (show) {
            prepareExperienceCard()
        } else {
            binding.viewExperienceCard.setVisibility(View.GONE)
        }
    }

    /**
     * Reports the duration and the video summary only for video calls that have ended. The
     * condition reduces to hasVideo() and isEnd, because its first group is true whenever
     * hasVideo() is. The call is released in every case.
     */
    fun endCall() {
        if ((isMeCalling && UivaPhoneCallActivity.isInCall() || chatCall.hasVideo()) && chatCall.hasVideo() && chatCall.isEnd) {
            CallEventHandler.sendCallOperation(
                chatCall.id,
                chatCall.chat_id,
                1,
                8,
                duration = elapsedSeconds.toInt(),
                video = videoPlaySummary
            )
        }
        releaseCall()
    }

    /**
     * Stops both timers, releases the player, the preview and the channel, then finishes or hands
     * back the host. Last, it clears the in-call and induce flags.
     */
    private fun releaseCall() {
        DrawableUtils.dispose(durationDisposable)
        durationDisposable = null
        DrawableUtils.dispose(callTimeoutDisposable)
        callTimeoutDisposable = null
        exoPlayer.release()
        stopLocalPreview()
        leaveRtcChannel()
        finishHostActivity()
        UivaPhoneCallActivity.setInCall(false)
        if (chatCall.hasVideo()) {
            CallEventHandler.clearCurrentCall(chatCall.id)
        }
        UivaPhoneCallActivity.setInduceCall(false)
        CallUtils.onCallReleased(context)
    }

    /**
     * Each call flips which container holds which view. Both containers are emptied first, because
     * a view can only have one parent.
     */
    private fun swapVideoViews() {
        videoSwapped = !videoSwapped

        binding.peerVideoContainer.removeAllViews()
        binding.myVideoContainer.removeAllViews()
        if (videoSwapped) {
            remoteVideoView?.let {
                binding.myVideoContainer.addView(it, -1, -1)
            }
            localVideoView?.let {
                binding.peerVideoContainer.addView(it, -1, -1)
            }
        } else {
            localVideoView?.let {
                binding.myVideoContainer.addView(it, -1, -1)
            }
            remoteVideoView?.let {
                binding.peerVideoContainer.addView(it, -1, -1)
            }
        }
        refreshVideoViews()
    }

    private fun refreshVideoViews() {
    }

    /**
     * Returns giftDisplayItem2 when it is idle, else giftDisplayItem1 when that one is idle, else
     * null.
     */
    private val idleGiftItem: LiveGiftItemDisplayView?
        get() = if (!binding.giftDisplayItem2.isPlaying())
            binding.giftDisplayItem2
        else if (!binding.giftDisplayItem1.isPlaying()) binding.giftDisplayItem1 else null

    /**
     * Status 0 or 1 falls through to the ringing layout. Status 2 starts the clip for video calls.
     * Status 3 switches to the connected layout, and end statuses end the call. Every status other
     * than 0 and 1 returns before reaching the ringing code.
     */
    private fun onStatusChange() {
        val chatNowStatus = getStatus()
        StringBuilder().append("onStatusChange:").append(chatNowStatus)
        if (chatNowStatus != 1 && chatNowStatus != 0) {
            if (chatNowStatus == 2) {
                // The clip is prepared once at status 2. A visible cover means playback has
                // already reached status 3, so the clip is not prepared again.
                if (chatCall.hasVideo() && binding.videoViewCover.getVisibility() != View.VISIBLE) {
                    val induceVideo = chatCall.induce_video
                    if (induceVideo != null) {
                        playVideoUrl(induceVideo)
                    }
                }
            } else if (chatNowStatus == 3) {
                if (!isMeCalling) {
                    AppTracker.trackPickUpResult()
                }
                binding.hangUpCenter.setVisibility(View.GONE)

                if (chatCall.billingStart()) {
                    // Without video, the connected layout waits for the remote view.
                    // setupRemoteVideo calls this method again once the view exists.
                    if (remoteVideoView == null && !chatCall.hasVideo()) {
                        return
                    }
                    if (chatCall.hasVideo()) {
                        binding.videoViewCover.setVisibility(View.VISIBLE)
                        if (chatCall.aivCall()) {
                            val layoutParams = FrameLayout.LayoutParams(-1, -1)
                            binding.videoViewCover.setLayoutParams(layoutParams)
                            val activity = hostActivity
                            if (activity != null) {
                                binding.videoViewCard.setRadius(DensityUtils.dpToPx(activity, 0f).toFloat())
                            }
                            if (!videoSwapped) {
                                swapVideoViews()
                            }
                        } else {
                            val layoutParams = FrameLayout.LayoutParams(-1, -1)
                            binding.videoViewCover.setLayoutParams(layoutParams)
                            val activity = hostActivity
                            if (activity != null) {
                                binding.videoViewCard.setRadius(DensityUtils.dpToPx(activity, 0f).toFloat())
                            }
                            if (!videoSwapped) {
                                swapVideoViews()
                            }
                        }
                    }
                    // Connecting stops ringing, enables the audio that was disabled at join and
                    // cancels the call timeout. The duration timer starts only if billing started;
                    // startDurationTimer ignores repeat calls.
                    CallForegroundManager.stopRinging()
                    networkEngine().enableAudio()
                    stopConnectingAnimation()
                    CallUtils.onCallConnected(getContext())
                    DrawableUtils.dispose(callTimeoutDisposable)
                    callTimeoutDisposable = null
                    if (chatCall.billingStart()) {
                        startDurationTimer()
                        binding.userHeadVideo.setVisibility(View.VISIBLE)

                        ImageLoader.load(
                            user.avatar_url,
                            binding.timeImageHead,
                            DensityUtils.dp(getContext(), 40f),
                            DensityUtils.dp(getContext(), 40f)
                        )
                        binding.timeNickName.setText(user.nick_name)
                    }
                    binding.giftLay.setVisibility(View.VISIBLE)
                    binding.chatRecharge.setVisibility(View.VISIBLE)
                    binding.hangUpCenter.setVisibility(View.GONE)
                    binding.viewExperienceCard.setVisibility(View.GONE)
                    binding.hangUp.setVisibility(View.VISIBLE)
                    binding.videoConnectTime.setVisibility(View.VISIBLE)
                    binding.peerVideoContainer.setVisibility(View.VISIBLE)
                    binding.myVideoContainer.setVisibility(View.VISIBLE)
                    refreshVideoViews()

                    // These ringing-only views are hidden last. That includes userHeadVideo, which
                    // the billing branch just made visible.
                    binding.userPriceLayout.setVisibility(View.GONE)
                    binding.userHeadVideo.setVisibility(View.GONE)
                    binding.userNameVideo.setVisibility(View.GONE)
                    binding.callDescVideo.setVisibility(View.GONE)
                }
            } else if (ChatCall.isEnd(chatNowStatus)) {
                CallForegroundManager.onCallEnded()
                endCall()
            }
            return
        }
        // Only outgoing calls outside a match host get the pulse animation, the centre hang-up
        // button and the price line while ringing.
        if (!inMatchCall() && isMeCalling) {
            startConnectingAnimation()
            binding.giftLay.setVisibility(View.INVISIBLE)
            binding.chatRecharge.setVisibility(View.INVISIBLE)
            binding.hangUpCenter.setVisibility(View.VISIBLE)
            setExperienceCard(showExperienceCard)

            binding.hangUp.setVisibility(View.GONE)

            if (UivaApplication.getInstance().canShowChatPrice(chatCall.chat_price)) {
                binding.userPriceLayout.setVisibility(View.VISIBLE)
                binding.userPrice.setText(chatCall.chat_price.toString())
            } else {
                binding.userPriceLayout.setVisibility(View.GONE)
            }
            binding.userHeadVideo.setVisibility(View.VISIBLE)
            binding.userNameVideo.setVisibility(View.VISIBLE)
            binding.callDescVideo.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Draws the peer's avatar at 140dp, their name and their price, when the price may be shown.
     * It then reapplies the layout for the current status.
     */
    private fun showUserInfo() {
        binding.videoLay.setVisibility(View.VISIBLE)
        binding.userHeadBgView0.setVisibility(View.VISIBLE)
        ImageLoader.load(
            user.avatar_url,
            binding.userHeadVideo,
            DensityUtils.dp(getContext(), 140f),
            DensityUtils.dp(getContext(), 140f)
        )
        binding.userNameVideo.setText(user.nick_name)
        if (UivaApplication.getInstance().canShowChatPrice(chatCall.chat_price)) {
            binding.userPriceLayout.setVisibility(View.VISIBLE)
            binding.userPrice.setText(chatCall.chat_price.toString())
        } else {
            binding.userPriceLayout.setVisibility(View.GONE)
        }
        onStatusChange()
    }

    /**
     * Starts two 1600ms pulse rings, the second 800ms after the first, so the rings alternate at
     * half a cycle apart.
     */
    private fun startConnectingAnimation() {
        binding.userHeadBgView1.startAnimation(PulseAnimations.createShrinkAnimation(1.6f, 1600L))
        binding.userHeadBgView2.postDelayed({
            binding.userHeadBgView2.startAnimation(PulseAnimations.createShrinkAnimation(1.6f, 1600L))
        }, 800L)
    }

    private fun stopConnectingAnimation() {
        PulseAnimations.clearAnimations(binding.userHeadBgView1)
        binding.userHeadBgView1.setVisibility(View.GONE)
        PulseAnimations.clearAnimations(binding.userHeadBgView2)
        binding.userHeadBgView2.setVisibility(View.GONE)
    }

    /**
     * Builds a progressive source over a new OkHttp client. The reset flag restarts the position
     * at 0, and the prepare time is recorded for the pre-buffer measure.
     */
    private fun playVideoUrl(videoUrl: String) {
        StringBuilder().append("playVideo videoUrl:").append(videoUrl)
        val client = OkHttpClient.Builder().build()
        val factory = OkHttpDataSource.Factory(client)
        val source = ProgressiveMediaSource.Factory(factory)
            .createMediaSource(MediaItem.fromUri(Uri.parse(videoUrl)))
        exoPlayer.setMediaSource(source, true)
        prebufferStartTime = System.currentTimeMillis()
        exoPlayer.prepare()
    }

    /**
     * The player's listener turns playback start, playback end and buffering into
     * onVideoPlayStarted, onRemoteHangUp and onBufferingChanged. The player starts as soon as it
     * is ready, muted, playing once from position 0.
     */
    private fun createExoPlayer(): ExoPlayer {
        val activity = hostActivity!!
        val player = ExoPlayer.Builder(activity).build()
        player.addListener(
            UivaPromotionalCallActivity.Companion.VideoPlayerListener(
                { onVideoPlayStarted() },
                { onRemoteHangUp() },
                { isBuffering: Boolean -> onBufferingChanged(isBuffering) }
            )
        )
        player.setPlayWhenReady(true)
        player.seekTo(0, 0L)
        binding.videoView.setPlayer(player)
        player.setVolume(0.0f)
        player.setRepeatMode(0)
        return player
    }

    /**
     * A running ticker is kept, so repeated status 3 updates do not add a second ticker.
     */
    private fun startDurationTimer() {
        if (durationDisposable != null) {
            return
        }
        durationDisposable = ViewUtils.startTicker { onDurationTick(it) }
    }

    /**
     * Each tick counts only while the registered call exists, has not ended and the host is alive.
     * The first failed check disposes the ticker for good.
     */
    private fun onDurationTick(tick: Long) {
        val call = CallEventHandler.getCurrentCallById(chatCall.id)
        val activity: Activity? = hostActivity
        if (call != null && !call.isEnd && activity != null && !activity.isFinishing) {
            elapsedSeconds += 1
            // The lock overlay shows for the first five counted seconds. After that, video calls
            // show the induce text once.
            if (elapsedSeconds in 1L..5L) {
                binding.videoViewLock.setVisibility(View.VISIBLE)
            } else {
                binding.videoViewLock.setVisibility(View.GONE)
                if (chatCall.hasVideo() && binding.induceVideoLayout.getVisibility() != View.VISIBLE) {
                    if (chatCall.aivCall()) {
                        binding.induceVideoText.setText(context.getString(R.string.uiva_string_induce_video5))
                    } else if (chatCall.aicfCall()) {
                        binding.induceVideoText.setText(context.getString(R.string.uiva_string_induce_video5))
                    }
                    binding.induceVideoLayout.setVisibility(View.VISIBLE)
                }
            }
            updateDurationText()
            if (updateRemainingTimeTip(chatCall)) {
                binding.layoutTimeOut60.setVisibility(View.VISIBLE)
            } else {
                binding.layoutTimeOut60.setVisibility(View.GONE)
            }
            // The status is polled at elapsed 10, 20 and so on. The balance is checked at 40, 100,
            // 160, which is 40 seconds into each minute.
            if (elapsedSeconds % 10L == 0L) {
                requestStatusUpdate()
            }
            if (elapsedSeconds % 60L == 40L) {
                checkBalanceToRemind(balance, chatCall.chat_price)
            }
            checkHostForeground()
            checkStatusTimeout()
            return
        }
        DrawableUtils.dispose(durationDisposable)
        durationDisposable = null
    }

    /**
     * While the app is in the foreground but another activity is on top, an ongoing call posts an
     * event with the host's class to bring the host back.
     */
    private fun checkHostForeground() {
        val activity = hostActivity
        if (!BaseApplication.isForeground()) {
            return
        }
        if (activity != null && BaseApplication.getCurrentActivity() !== activity) {
            if (chatCall.isEnd) {
                return
            }
            UivaApplication.getEventBus().post(UivaEventRestartAc(activity.javaClass))
        }
    }

    /**
     * Calls without video hang up when no status request has succeeded for 40 seconds. Because
     * ringingStartTime starts at -1, a call whose requests all fail hangs up at elapsed 39.
     */
    private fun checkStatusTimeout() {
        if (chatCall.hasVideo()) {
            return
        }
        // For example, after a success at 30 followed by failures at 40, 50 and 60, the check
        // fires at 70, since 70 minus 30 is 40.
        if (elapsedSeconds - ringingStartTime >= 40L) {
            AppUtils.showToast(context.getString(R.string.uiva_string_call_start_failed) + "(-3)")
            hangUp()
        }
    }

    /**
     * Only one connecting ticker runs at a time. onBufferingChanged cancels it when buffering
     * ends.
     */
    fun startConnectTimer() {
        if (videoBufferingTimer != null) {
            return
        }
        videoBufferingTimer = ViewUtils.startTicker { updateConnectingText(it, 8) }
    }

    /**
     * The text cycles through four strings by tick modulo 4. At tick 8 the failure is reported,
     * with the clip URL when there is one, and the call hangs up.
     */
    private fun updateConnectingText(
        tick: Long,
        maxSeconds: Int
    ) {
        val phase = tick % 4
        if (phase == 0L) {
            binding.videoViewConnecting.setText(R.string.uiva_string_connecting)
        } else if (phase == 1L) {
            binding.videoViewConnecting.setText(R.string.uiva_string_connecting1)
        } else if (phase == 2L) {
            binding.videoViewConnecting.setText(R.string.uiva_string_connecting2)
        } else if (phase == 3L) {
            binding.videoViewConnecting.setText(R.string.uiva_string_connecting3)
        }
        if (tick >= maxSeconds) {
            StringBuilder().append("videoBufferingTimer timeout>").append(maxSeconds)
            val params = HashMap<String, String>()
            params.put("reason", "timeout")
            val induceVideo = chatCall.induce_video
            if (induceVideo != null) {
                params.put("url", induceVideo)
            }
            UivaApplication.getInstance().reportEventWithParams("aiv_play_fail", params)
            DrawableUtils.dispose(videoBufferingTimer)
            videoBufferingTimer = null
            hangUp()
        }
    }

    /**
     * Shows the elapsed count formatted by DrawableUtils.formatDuration.
     */
    private fun updateDurationText() {
        val duration: String? = DrawableUtils.formatDuration(elapsedSeconds.toInt())
        binding.videoConnectTime.setText(duration)
    }

    /**
     * Skipped for aiv calls, for a price of 0 and for an unchanged balance. For example, a balance
     * of 20 at price 30 gives 0.67 minutes, which opens recharge dialog 14.
     */
    private fun checkBalanceToRemind(balance: Int, chatPrice: Int) {
        val activity = hostActivity
        if (activity != null && !activity.isFinishing) {
            if (chatCall.aivCall()) {
                return
            }
            StringBuilder().append("checkBalanceToRemind lastTimeValue:").append(lastBalanceValue).append(" balance:")
                .append(balance).append(" chatPrice:").append(chatPrice)
            if (chatPrice == 0) {
                return
            }
            if (lastBalanceValue == balance) {
                return
            }
            val availableMinutes = balance.toFloat() / chatPrice
            StringBuilder().append("checkBalanceToRemind lastTimeValue:").append(lastBalanceValue).append(" balance:")
                .append(balance).append(" chatPrice:").append(chatPrice).append(" availableMinutes:")
                .append(availableMinutes)
            if (availableMinutes < 1.0f && !lowBalanceReminded) {
                activity.showRechargeDialog(14)
            }
            lastBalanceValue = balance
        }
    }

    /**
     * Returns whether the remaining-time tip was shown. Aiv calls and a price of 0 never show it.
     */
    private fun updateRemainingTimeTip(chatCall: ChatCall): Boolean {
        val activity: Activity? = hostActivity
        var shown = false
        if (activity != null && !activity.isFinishing) {
            if (chatCall.aivCall()) {
                return false
            }
            if (chatCall.chat_price == 0) {
                return false
            }
            // Time is billed by started minute, and balance divided by price uses integer
            // division. For example, at elapsed 130 with balance 0, ceil gives 3, so 180 minus 130
            // leaves 50 seconds and the tip shows. With balance 50 at price 30 it adds one minute,
            // leaving 110 seconds, and no tip shows.
            val estimatedSeconds =
                ((Math.ceil(elapsedSeconds.toDouble() / 60.0f) + balance / chatCall.chat_price) * 60).toInt() - elapsedSeconds.toInt()
            if (estimatedSeconds in 1..50) {
                val remainText = CallUtils.formatRemainTime(estimatedSeconds)
                binding.timeOut60Desc.setText(remainText)
                shown = true
            }
        }
        return shown
    }

    /**
     * Accepts an update when no call is bound yet or when the id matches. It then syncs the
     * balance, joins the RTC channel once and returns whether the update was taken. Updates are
     * rejected while the host is finishing.
     */
    private fun applyChatCall(chatCall: ChatCall): Boolean {
        val activity: Activity? = hostActivity
        if (activity != null && activity.isFinishing) {
            return false
        }

        // The check reads the old id before it is replaced, so an ended call cannot become the
        // first bound call.
        val isNewCall = this.chatCall.id == 0L && !chatCall.isEnd

        if (isMeCalling && chatCall.status == 1 && !inMatchCall()) {
            CallUtils.onCallRinging(getContext())
            CallForegroundManager.startRinging()
        }

        // The caller answers status 2 with an opt 4 request. This runs before the id check, so it
        // applies even to a call id other than the bound one.
        if (isMeCalling && chatCall.status == 2) {
            requestChatCall(
                chatCall.id,
                chatCall.chat_id,
                chatCall.media,
                4,
                chatCall.subscriber_id
            )
        }
        if (isNewCall || this.chatCall.id == chatCall.id) {
            StringBuilder().append("updateChatCall :").append(GsonUtils.toJson(chatCall))
            refreshChatCallUser()
            // The balance is only copied when it differs from the held call's value. Local gift
            // deductions are therefore kept until the server reports a new balance.
            if (chatCall.balance != this.chatCall.balance) {
                balance = chatCall.balance.toInt()
                userAccount.amount = chatCall.balance.toFloat()
            }

            this.chatCall = chatCall

            // A call with a channel key, a chat_id above 0 and a status from 1 to 3 joins the
            // channel named by chat_id. Audio stays disabled until status 3 enables it.
            if (!chatCall.hasVideo() && !channelJoined) {
                val hasChannel = !TextUtils.isEmpty(chatCall.channel_key) && chatCall.chat_id > 0L
                val inProgress = chatCall.status >= 1 && chatCall.status <= 3
                if (hasChannel && inProgress) {
                    joinRtcChannel(
                        chatCall.channel_key,
                        chatCall.chat_id.toString(),
                        UivaApplication.getInstance().getUid().toInt(),
                    )

                    networkEngine().disableAudio()
                }
            }

            StringBuilder().append("updateChatCall status:").append(chatCall.status)
                .append(" onFirstConfirmedSendOptions:").append(firstConfirmedSendOptions)
            if (chatCall.status == 3 && firstConfirmedSendOptions) {
                firstConfirmedSendOptions = false
                requestStatusUpdate()
            }
            return true
        }
        return false
    }

    /**
     * Attaches the peer user to the registered call with this id, if one exists.
     */
    private fun refreshChatCallUser() {
        val call = CallEventHandler.getCurrentCallById(chatCall.id)
        if (call != null) {
            call.user = user
        }
    }

    /**
     * An incoming call with no registered call of the same id is released. A registered call with
     * a higher status is applied, so the view catches up with updates that arrived earlier.
     */
    private fun checkChatCallRegistered() {
        var call = CallEventHandler.getCurrentCallById(chatCall.id)
        refreshChatCallUser()
        StringBuilder().append("registerEvent isMeCalling:").append(isMeCalling).append(" STATUS:")
            .append(call?.status)
        if (call == null || call.id != chatCall.id) {
            call = null
        }
        if (call == null) {
            if (!isMeCalling) {
                releaseCall()
            }
        } else if (call.status > chatCall.status) {
            StringBuilder().append("registerEvent chatCall:").append(GsonUtils.toJson(call))
                .append(" this.chatCall.status:").append(chatCall.status)
            applyChatCall(call)
        }
    }

    /**
     * Only raises the local status to the registered call's status, never lowers it, and ignores a
     * registered call with another id.
     */
    private fun checkCallStatus() {
        val call = CallEventHandler.getCurrentCallById(chatCall.id)
        if (call != null) {
            StringBuilder().append("checkCallStatus getCurrentCall status:").append(call.status)
            if (call.id == chatCall.id && chatCall.status < call.status) {
                chatCall.status = call.status
            }
        }
    }

    /**
     * Sends opt 10 with media 0. A result of 0 resets the status timeout base, and any other
     * result reconnects the socket.
     */
    private fun requestStatusUpdate() {
        requestChatCall(
            chatCall.id,
            chatCall.chat_id,
            0,
            10,
            chatCall.subscriber_id,
            callBack = { onStatusChangeRequest(it) }
        )
    }

    private fun onStatusChangeRequest(callResult: Int) {
        if (callResult == 0) {
            ringingStartTime = elapsedSeconds
        } else {
            SocketConnection.getInstance().reconnect()
        }
    }

    /**
     * Only one timeout timer runs at a time. Pickups wait 22 seconds and outgoing calls wait
     * callTimeout seconds. The pickUp flag is passed on as the hangup argument.
     */
    fun startCallTimeOutTimer(pickUp: Boolean) {
        if (callTimeoutDisposable != null) {
            return
        }
        StringBuilder().append("startCallTimeOutTimer pickUp:").append(pickUp)
        val timeoutSec = if (pickUp) 22 else callTimeout
        callTimeoutDisposable = ViewUtils.startTimeout(timeoutSec) { onCallTimeout(pickUp) }
    }

    /**
     * Marks the registered call with status 4 either way. An incoming pickup shows one of two
     * toasts, depending on whether any status request has succeeded, and then releases locally. An
     * outgoing call sends opt 5, and endCall runs after that request finishes.
     */
    private fun closeCallOnTimeout(hangup: Boolean) {
        StringBuilder().append("closeForCallTimeOut sendChatCallReq chatCall.id\uff1a").append(chatCall.id)
        val call = CallEventHandler.getCurrentCallById(chatCall.id)
        call?.status = 4
        if (hangup) {
            if (ringingStartTime < 0) {
                ViewUtils.showShortToast(R.string.uiva_string_oncall_timeout60)
            } else {
                ViewUtils.showShortToast(R.string.uiva_string_connecting_timeout)
            }
            releaseCall()
            AppTracker.trackHandleCallIn("1")
        } else {
            ViewUtils.showShortToast(R.string.uiva_string_oncall_timeout60)
            closeForCallTimeOut = true
            requestChatCall(
                chatCall.id, chatCall.chat_id, 0,
                5, chatCall.subscriber_id
            )
            AppTracker.trackCallOut(getTrackType(), "10")
        }
    }

    /**
     * A video call that has reached status 3 is connected, so its timeout is ignored. Otherwise
     * ringing stops and the timer is cleared before the call is closed.
     */
    private fun onCallTimeout(hangup: Boolean) {
        if (chatCall.hasVideo() && chatCall.status == 3) {
            return
        }
        CallForegroundManager.stopRinging()
        DrawableUtils.dispose(callTimeoutDisposable)
        callTimeoutDisposable = null
        closeCallOnTimeout(hangup)
    }

    /**
     * Reports a successful play and sends call operation 3 for this call. The asker uid is not
     * used in the request.
     */
    private fun sendAicVideoView(asker: Long) {
        StringBuilder().append("sendViewAicVideoReq aic_uid:").append(asker)
        UivaApplication.getInstance().reportEvent("aiv_play_success", 1)
        CallEventHandler.sendCallOperation(
            chatCall.id,
            chatCall.chat_id,
            1,
            3
        )
    }

    /**
     * Calls with video send nothing to the server: opt 8 only sets the local status to 9. Other
     * calls send the request with the current quality, and CallRequestObserver applies the
     * response.
     */
    fun requestChatCall(
        id: Long,
        chatId: Long,
        media: Int,
        opt: Int,
        subscriberId: Long,
        sourceType: Int = 0,
        sourceId: Long = 0L,
        callBack: (Int) -> Unit = {}
    ) {
        StringBuilder().append("sendChatCallReq id:").append(id).append(" opt:").append(opt).append(" source_type:")
            .append(sourceType).append(" source_id:").append(sourceId)
        if (chatCall.hasVideo()) {
            if (opt == 8) {
                chatCall.status = 9
            }
            return
        }
        val observer = ChatCallApi.sendChatCall(id, chatId, media, opt, subscriberId, sourceType, sourceId, quality)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribeWith(CallRequestObserver(opt, this, callBack))
        // Requests with opt 5 and opt 8 are not handed to the host's disposables. The host
        // finishing right after a hang-up therefore does not tie the request to the host's
        // cleanup.
        if (opt != 5 && opt != 8) {
            bindDisposable(observer)
        }
    }

    /**
     * Only a response with code 0 and data fills the shared cache and calls back. Every other
     * response opens no sheet.
     */
    private class PayOptionsObserver(val callback: (NewPayOptions) -> Unit) :
        BaseObserver<CommonRsp<NewPayOptions>>() {
        override fun onData(commonRsp: CommonRsp<NewPayOptions>?) {
            if (commonRsp != null && commonRsp.code == 0) {
                val newPayOptions = commonRsp.data
                if (newPayOptions != null) {
                    UivaActivity.newPayOptions = newPayOptions
                    callback.invoke(newPayOptions)
                }
            }
        }
    }

    /**
     * callType is the opt sent with the request. It decides whether success starts the outgoing
     * timeout and whether an error ends the call.
     */
    private class CallRequestObserver(
        private val callType: Int,
        private val view: PhoneCallView,
        private val callback: (Int) -> Unit
    ) : SocketCommonObserver() {
        /**
         * After an outgoing timeout has sent opt 5, the end of that request ends the call locally,
         * whether the request succeeded or failed.
         */
        override fun onEnd() {
            super.onEnd()
            if (view.closeForCallTimeOut) {
                view.endCall()
            }
        }

        /**
         * A transport failure reports result 1 to the callback, so status polling reconnects the
         * socket.
         */
        override fun onFailure(errmsg: String?) {
            super.onFailure(errmsg)
            callback.invoke(1)
        }

        /**
         * A response without a ChatCallRsp shows a failure toast and skips the callback. Code 0
         * applies the returned call, and only opt 0 then starts the outgoing timeout.
         */
        override fun onSuccess(response: SocketRsp) {
            val chatCallRsp = response.getRsp(Club9Call.ChatCallRsp::class.java)
            if (chatCallRsp == null) {
                AppUtils.showResToast(R.string.uiva_string_opt_failure)
                return
            }
            if (chatCallRsp.code == 0) {
                val call = ChatCall.fromProtoObj(chatCallRsp.call)
                if (call != null) {
                    if (view.applyChatCall(call)) {
                        view.showUserInfo()
                    }
                }
                if (callType == 0) {
                    view.startCallTimeOutTimer(false)
                }
            } else if (chatCallRsp.code == 40001) {
                view.chatCall.status = 9
                AppTracker.trackCallOut(view.getTrackType(), "11")
                view.onStatusChange()
            } else {
                AppUtils.showToast(
                    if (TextUtils.isEmpty(chatCallRsp.msg)) {
                        view.context.getString(R.string.uiva_string_opt_failure)
                    } else {
                        chatCallRsp.msg
                    },
                )
                // Any other code shows the server message, or a default one. For opt 0 it also
                // tracks reason "13" and ends the call.
                if (callType == 0) {
                    AppTracker.trackCallOut(view.getTrackType(), "13")
                    view.endCall()
                }
            }
            // The raw response code reaches the callback for every parsed response, so status
            // polling treats any non-zero code as a failure.
            callback.invoke(chatCallRsp.code)
        }
    }

    companion object
}
