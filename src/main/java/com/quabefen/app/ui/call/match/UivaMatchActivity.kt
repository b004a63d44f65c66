/*
 * Drives a video match screen. While it is matching, it re-sends match requests over the socket
 * and pulses the match icons. A ChatCallMatchPSH push from the EventBus subscriber switches it to
 * a match view that plays the matched user's video and runs a 15-tick like window. Tickers from
 * ViewUtils.startTicker handle the poll, the waiting text, the connecting label and the like
 * countdown; each is held in its own Disposable field so it can be stopped alone. When both like
 * bits are set, the success layout's chat button sends a check-call handled by CallCheckObserver.
 * Leaving mid-match cancels the server match in onStop, and onRestart resumes it.
 */
package com.quabefen.app.ui.call.match

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import org.greenrobot.eventbus.Subscribe
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.UivaPageRouter
import com.quabefen.app.base.UivaActivity
import com.quabefen.app.data.ChatCallMatchPSH
import com.quabefen.app.data.User
import com.quabefen.app.ui.promotion.UivaPromotionalCallActivity
import com.quabefen.app.ui.promotion.UivaPromptRechargeActivity
import com.quabefen.http.model.CommonLoginData
import com.quabefen.http.rsp.CommonRsp
import app.message.ChatCallApi
import app.gift.PulseAnimations
import rtc.VideoConfig
import app.databinding.ActivityMatchBinding
import app.call.AppPreferences
import app.view.ViewUtils
import app.view.DrawableUtils.dispose
import network.BaseObserver
import image.ImageLoader
import util.DensityUtils
import util.GsonUtils
import util.PermissionHelper
import util.AppUtils
import io.agora.rtc.Constants
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.CameraCapturerConfiguration
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.roundToInt

/**
 * Screen states are 0 not matching (before the first match, or left while matching), 1 matching,
 * 2 a match was pushed and shown, 3 mutual like. Most transitions are guarded on the current state,
 * so reordering them changes which pushes and taps are ignored.
 */
class UivaMatchActivity : UivaActivity() {

    // 1: matching, 2: a match was pushed, 3: both sides liked each other
    private var matchState: Int = 0

    // Bit 1: liked by this user, bit 2: liked by the matched user
    private var likeState: Int = 0

    /**
     * Stores the new like bits and redraws the like button: 0 and 2 pulse it with the breathing
     * animation, 1 stops the pulse and shows the liked label, and 3 also ends the like countdown
     * and opens the mutual-like screen through stopMatchingUi. Callers OR a bit into likeState, so
     * a tap (bit 1) after the other side's like (bit 2) gives 3.
     */
    private fun updateLikeState(state: Int) {
        likeState = state
        when (state) {
            0 -> {
                binding.imgLikedStatus.setImageResource(R.drawable.uiva_drawable_ic_match_like_0)
                binding.txtLikedStatus.visibility = View.GONE
                val breathingAnim = AnimationUtils.loadAnimation(this, R.anim.uiva_anim_breathing)
                binding.imgLikedStatus.startAnimation(breathingAnim)
                breathingAnim.startNow()
            }

            1 -> {
                binding.imgLikedStatus.setImageResource(R.drawable.uiva_drawable_ic_match_like_1)
                binding.txtLikedStatus.text = getString(R.string.uiva_string_liked)
                binding.txtLikedStatus.visibility = View.VISIBLE
                // Cancels and resets the breathing animation started in state 0 or 2 before
                // detaching it, so the icon stops pulsing.
                binding.imgLikedStatus.animation?.cancel()
                binding.imgLikedStatus.animation?.reset()
                binding.imgLikedStatus.clearAnimation()
            }
            2 -> {
                binding.imgLikedStatus.setImageResource(R.drawable.uiva_drawable_ic_match_like_2)
                binding.txtLikedStatus.text = getString(R.string.uiva_string_like_you)
                binding.txtLikedStatus.visibility = View.VISIBLE
                val breathingAnim = AnimationUtils.loadAnimation(this, R.anim.uiva_anim_breathing)
                binding.imgLikedStatus.startAnimation(breathingAnim)
                breathingAnim.startNow()
            }
            3 -> {
                binding.imgLikedStatus.setImageResource(R.drawable.uiva_drawable_ic_match_like_3)
                binding.txtLikedStatus.text = getString(R.string.uiva_string_liked)
                binding.txtLikedStatus.visibility = View.VISIBLE

                // The countdown is disposed first: at its end it calls startMatch, which only
                // guards against state 1 and would otherwise restart matching after a mutual like.
                cancelLikeCountdown()
                stopMatchingUi()
                binding.imgLikedStatus.animation?.cancel()
                binding.imgLikedStatus.animation?.reset()
                binding.imgLikedStatus.clearAnimation()
            }
        }
    }

    /**
     * Created in initView; the RTC engine renders the local camera into it, and it fills
     * localVideoContainer.
     */
    private var localVideoView: TextureView? = null
    private lateinit var binding: ActivityMatchBinding

    /**
     * A null field means that ticker is not running; startConnecting and scheduleRandomLike rely
     * on this to avoid starting a second ticker.
     */
    private var matchPollDisposable: Disposable? = null
    private var countdownDisposable: Disposable? = null
    private var connectingDisposable: Disposable? = null
    private var likeCountdownDisposable: Disposable? = null

    /**
     * Fetched from the application on each call rather than cached; this screen configures the
     * engine in initView.
     */
    private fun getRtcEngine(): RtcEngine = UivaApplication.getInstance().getRtcEngine()

    /**
     * Starts as an empty User and is replaced by each accepted push and by refreshUserInfo.
     */
    private var matchUser = User()

    /**
     * Sends a cancel-match request and runs the callback only when ResultCallbackObserver finds no
     * common failure.
     */
    private fun subscribeMatchEvents(callback: () -> Unit): Disposable {
        return ChatCallApi.sendCancelMatch().observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribeWith(ResultCallbackObserver(callback))
    }

    /**
     * Sends one match request, but only with camera and audio permission and only in state 1. The
     * reply is ignored; state 2 is reached only through the ChatCallMatchPSH push handled by
     * handleMatchPush.
     */
    private fun requestMatch() {
        if (!hasPermissions(this)) return
        if (matchState != 1) return
        addDisposable(
            ChatCallApi.sendMatch().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribeWith(NoOpObserver())
        )
    }

    private fun onMatchStarted() {}

    /**
     * Opens the 15-tick like window after the matched user's video ends; the null guard keeps a
     * second video end from starting another ticker.
     */
    private fun scheduleRandomLike() {
        if (likeCountdownDisposable != null) return
        // A draw above 0.3 gives (random*4) rounded plus 2, so a tick from 2 to 6; e.g. 0.5 → 2.0
        // → 4. A draw of 0.3 or less gives -1, which no tick equals.
        val random = Math.random()
        // Second at which the matched user likes back, -1 if never
        val preLike = if (random > 0.3) (random * 4).roundToInt() + 2 else -1
        likeCountdownDisposable = ViewUtils.startTicker { elapsedSeconds ->
            val count = 15 - elapsedSeconds
            // count runs from 15 down to 0; the tick after 0 gives -1, which ends the window and
            // starts a new match the same way Skip does.
            if (count < 0L) {
                cancelLikeCountdown()
                startMatch()
            } else {
                // Playing likeLayout to its end is how the matched user's like appears; its
                // completion listener in initView then ORs bit 2 into likeState.
                if (elapsedSeconds.toInt() == preLike) {
                    binding.likeLayout.transitionToEnd()
                }
                val layoutParams = binding.countDownProgress.layoutParams as? ConstraintLayout.LayoutParams
                if (layoutParams != null) {
                    StringBuilder().append("startLikedCountdown ").append(count)
                    // The bar shrinks linearly from 90% of its constraint at count 15 to 0 at
                    // count 0; e.g. count 10 gives 10*0.9/15 = 0.6.
                    layoutParams.matchConstraintPercentWidth = count * 0.9f / 15
                    // Colour bands: 11–15 white, 6–10 the ffaa19 drawable, 0–5 the ff3063
                    // drawable.
                    if (count.toDouble() > 10.0) {
                        binding.countDownProgress.setBackgroundResource(R.drawable.uiva_dra_corners3dp_white)
                    } else if (count.toDouble() > 5.0) {
                        binding.countDownProgress.setBackgroundResource(R.drawable.uiva_dra_corners3dp_ffaa19)
                    } else {
                        binding.countDownProgress.setBackgroundResource(R.drawable.uiva_dra_corners3dp_ff3063)
                    }
                    // The layout params are changed in place, so requestLayout is needed before
                    // the bar redraws at the new width.
                    binding.countDownProgress.requestLayout()
                }

            }
        }.also { addDisposable(it) }
    }

    /**
     * Enters matching state 1. The guard drops calls made while already matching. The match UI
     * then shows, the camera preview stops, and the poll and first request begin.
     */
    private fun startMatch() {

        if (matchState == 1) {
            StringBuilder().append("matching warning state:").append(matchState)
            return
        }
        // Only users whose extend does not report a recharge, including a null extend, are
        // limited; with no free matches left they are sent to the recharge prompt and this screen
        // finishes.
        if (UivaApplication.getInstance().currentUser.extend?.hasRecharge() != true) {
            val freeTimes = AppPreferences.getRemainingTimesToday("match", 10)
            if (freeTimes <= 0) {
                UivaPromptRechargeActivity.start(this, 0L, 13)
                finish()
            }
        }

        StringBuilder().append("startMatch state:").append(matchState)
        matchState = 1

        binding.matchLayout.visibility = View.VISIBLE
        binding.likeLayout.visibility = View.INVISIBLE

        binding.countDownProgress.visibility = View.GONE

        // The camera preview runs only while a match is shown, so it is stopped whenever matching
        // restarts.
        getRtcEngine().stopPreview()
        binding.matchSuccessLayout.visibility = View.INVISIBLE
        beginMatching()
        requestMatch()
    }

    /**
     * Calls stopMatching first, so restarting clears any earlier poll, pending icon starts and
     * waiting-text ticker instead of stacking them.
     */
    private fun beginMatching() {
        stopMatching()
        var pollCount = 0
        // Re-sends the match request on every fifth tick (5, 10, 15 …); requestMatch's own state
        // check stops it from sending once a push has moved the screen out of state 1.
        matchPollDisposable = ViewUtils.startTicker { _ ->
            pollCount++
            if (pollCount % 5 == 0) {
                requestMatch()
            }
        }
        // Staggers the three icons: icon i starts i*1000 ms later with a 1000*3 = 3000 ms pulse,
        // so the starts are a third of a cycle apart. Each runnable is stored by index so
        // stopMatching can remove it before it fires.
        for ((index, imageView) in matchImageViews.withIndex()) {
            val delayMs = index.toLong() * 1000L
            val runnable = Runnable { startIconAnimation(imageView, 1000L) }
            pendingRunnables[index] = runnable
            imageView.postDelayed(runnable, delayMs)
        }
        binding.txtFreeTimes.visibility = View.VISIBLE
        onMatchStarted()

        // Recharged users see no free-count label; others see today's remaining free matches.
        if (UivaApplication.getInstance().currentUser.extend?.hasRecharge() == true) {
            binding.txtInviteCall.visibility = View.GONE
        } else {
            binding.txtInviteCall.visibility = View.VISIBLE
            val remaining = AppPreferences.getRemainingTimesToday("match", 10)
            binding.txtInviteCall.text = getString(R.string.uiva_string_match_free_x, remaining)
        }


        dispose(countdownDisposable)

        // Waiting hint: at tick 15 one of three messages is picked at random and shown; at tick 20
        // it hides and the ticker disposes itself. Ticks outside state 1 do nothing.
        countdownDisposable = ViewUtils.startTicker { elapsedSeconds ->
            if (matchState != 1) return@startTicker

            if (elapsedSeconds == 15L) {
                val message =
                    listOf(
                        R.string.uiva_string_match_waiting_15s_text1,
                        R.string.uiva_string_match_waiting_15s_text2,
                        R.string.uiva_string_match_waiting_15s_text3,
                    ).random()

                binding.matchWaitingText.visibility = View.VISIBLE
                binding.matchWaitingText.setText(message)
            }
            if (elapsedSeconds == 20L) {
                binding.matchWaitingText.visibility = View.GONE
                dispose(countdownDisposable)
                countdownDisposable = null
            }
        }.also { addDisposable(it) }
    }

    private fun startIconAnimation(imageView: ImageView, totalDuration: Long) {
        imageView.visibility = View.VISIBLE
        imageView.startAnimation(createPulseAnimation(totalDuration * matchImageViews.size))
    }

    private fun createPulseAnimation(duration: Long): AnimationSet {
        val animationSet = PulseAnimations.createPulseAnimation(3.0f, 0.0f, duration)
        // -1 is Animation.INFINITE, so the pulse runs until stopMatching clears it.
        animationSet.repeatCount = -1
        return animationSet
    }

    private fun startCameraPreview() {
        // runCatching swallows any exception the engine throws when starting the preview.
        runCatching { getRtcEngine().startPreview() }

    }

    /**
     * Cycles the connecting label through four texts by elapsed % 4 (e.g. tick 5 → 1 →
     * connecting1). If setConnectingVisible(false) has not disposed it by tick 8, it disposes
     * itself and finishes the screen.
     */
    private fun startConnecting() {
        if (connectingDisposable != null) return
        connectingDisposable = ViewUtils.startTicker { elapsedSeconds ->
            val dotIndex = elapsedSeconds % 4
            if (dotIndex == 0L) {
                binding.videoViewConnecting.setText(R.string.uiva_string_connecting)
            } else if (dotIndex == 1L) {
                binding.videoViewConnecting.setText(R.string.uiva_string_connecting1)
            } else if (dotIndex == 2L) {
                binding.videoViewConnecting.setText(R.string.uiva_string_connecting2)
            } else if (dotIndex == 3L) {
                binding.videoViewConnecting.setText(R.string.uiva_string_connecting3)
            }
            if (elapsedSeconds >= 8) {
                dispose(connectingDisposable)
                connectingDisposable = null
                finish()
            }
        }
    }

    private fun onMatchReset() {

    }

    /**
     * Moves to mutual-like state 3; the guard makes repeat calls no-ops, so the listeners and the
     * delayed switch are set up only once.
     */
    private fun stopMatchingUi() {
        if (matchState == 3) return
        matchState = 3
        binding.txtSkip.visibility = View.GONE
        // Resets the success layout to its start so the transitionToEnd below plays the full
        // animation.
        binding.matchSuccessLayout.transitionToStart()
        binding.matchSuccessLayout.progress = 0f
        binding.txtLikeEachOther.text = getString(R.string.uiva_string_like_each_other, matchUser.nick_name)
        binding.txtInvitingChat.text = getString(R.string.uiva_string_inviting_you_chat, matchUser.nick_name)
        binding.btnMatchedClose.setOnClickListener {
            finish()
        }
        binding.imgChat.setOnClickListener {
            sendChatRequest(matchUser)
        }
        binding.matchSuccessLayout.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
            }

            // Starts the chat button's frame animation after the success transition completes, but
            // only if its drawable is an AnimationDrawable.
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                val drawable = binding.imgChat.drawable
                if (drawable is AnimationDrawable) {
                    drawable.start()
                }
            }

            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
            }
        })
        // The 600 ms delay lets the liked icon show state 3 before the match and like layouts hide
        // and the success layout animates in. The camera preview is stopped at this point.
        binding.imgLikedStatus.postDelayed({
            binding.matchLayout.visibility = View.INVISIBLE
            binding.likeLayout.visibility = View.INVISIBLE
            binding.countDownProgress.visibility = View.GONE
            getRtcEngine().stopPreview()
            binding.matchSuccessLayout.visibility = View.VISIBLE
            binding.matchSuccessLayout.transitionToEnd()
        }, 600L)
    }

    /**
     * Nulling the field after disposing keeps scheduleRandomLike's guard accurate, so the next
     * video end can open a fresh window.
     */
    private fun cancelLikeCountdown() {
        dispose(likeCountdownDisposable)
        likeCountdownDisposable = null
    }

    /**
     * Stops the poll, clears each icon's pulse and pending delayed start, hides the icons and
     * stops the waiting-text ticker. It leaves matchState as it is; callers set the next state.
     */
    private fun stopMatching() {
        matchPollDisposable?.dispose()
        matchPollDisposable = null

        matchImageViews.forEachIndexed { index, view ->
            PulseAnimations.clearAnimations(view)
            pendingRunnables[index]?.let { view.removeCallbacks(it) }
            view.visibility = View.GONE
        }
        onMatchReset()
        dispose(countdownDisposable)
        countdownDisposable = null
    }

    private fun stopCameraPreview() {
        runCatching {
            getRtcEngine().stopPreview()
        }
    }

    /**
     * Sets up the shared RTC engine for a 640x480, 15 fps, fixed-portrait front-camera preview
     * with beauty effects, and wires the tap and transition listeners. The preview itself starts
     * later, in startCameraPreview, when a match is shown.
     */
    private fun initView() {
        val encoderConfig = VideoEncoderConfiguration(
            VideoEncoderConfiguration.VD_640x480,
            VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
            0,
            VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
        )
        getRtcEngine().setVideoEncoderConfiguration(encoderConfig)
        getRtcEngine().setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION)
        getRtcEngine().setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
        getRtcEngine().setCameraCapturerConfiguration(
            CameraCapturerConfiguration(
                CameraCapturerConfiguration.CAPTURER_OUTPUT_PREFERENCE.CAPTURER_OUTPUT_PREFERENCE_AUTO,
                CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT
            )
        )
        getRtcEngine().muteAllRemoteAudioStreams(false)
        getRtcEngine().setBeautyEffectOptions(true, VideoConfig.BEAUTY_OPTIONS)
        // The view is added with -1, -1 (MATCH_PARENT) so it fills its container; the mirror mode
        // is looked up by the index engineConfig returns.
        localVideoView = RtcEngine.CreateTextureView(this)
        getRtcEngine().setupLocalVideo(
            VideoCanvas(
                localVideoView,
                VideoCanvas.RENDER_MODE_HIDDEN,
                UivaApplication.getInstance().ucode,
                VideoConfig.MIRROR_MODES[UivaApplication.getInstance().engineConfig().localMirrorMode()]
            )
        )
        getRtcEngine().enableLocalVideo(true)
        binding.localVideoContainer.addView(localVideoView, -1, -1)

        // A tap sets bit 1. Tapping again keeps the same value but still redraws.
        binding.imgLikedStatus.setOnClickListener {
            updateLikeState(likeState or 1)
        }

        binding.btnCancel.setOnClickListener {
            finish()
        }
        binding.imgBack.setOnClickListener {
            finish()
        }
        // Skip ends the like window before startMatch, the same path the countdown takes when it
        // runs out.
        binding.txtSkip.setOnClickListener {
            cancelLikeCountdown()
            startMatch()
        }

        binding.likeLayout.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
            }

            // In this class likeLayout is sent to its end only by scheduleRandomLike. This adds
            // bit 2, and if the user has already tapped, the mutual like is complete.
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                updateLikeState(likeState or 2)
            }

            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
            }

        })
        ViewUtils.makeBold(binding.matchSuccessTitle)
    }

    /**
     * Shows a pushed match, but only while matching. It stores the user, stops matching, enters
     * state 2, starts the camera preview, uses one free match, plays the user's video, and loads
     * the avatars, country and price.
     */
    private fun handleMatchPush(match: ChatCallMatchPSH) {
        val videoUrl = match.video_url

        if (matchState != 1) {
            StringBuilder().append("handleMatchPush warning state:").append(matchState)
            return
        }

        // Only a push taken while matching replaces and refreshes matchUser, so a push ignored
        // above leaves the shown match's user.
        matchUser = match.match_user
        refreshUserInfo(matchUser.uid)
        StringBuilder().append("handleMatchPush matchUser:").append(GsonUtils.toJson(matchUser))

        stopMatching()
        matchState = 2

        binding.matchLayout.visibility = View.INVISIBLE
        binding.likeLayout.setVisibility(View.VISIBLE)
        binding.countDownProgress.setVisibility(View.VISIBLE)
        binding.likeLayout.transitionToStart()
        binding.likeLayout.progress = 0f

        startCameraPreview()
        binding.txtSkip.setVisibility(View.VISIBLE)

        // Each shown match uses one free match while any remain; e.g. 3 left becomes 2. At 0
        // nothing is written.
        val times = AppPreferences.getRemainingTimesToday("match", 10)
        if (times > 0) {
            AppPreferences.resetRemainingTimes("match", times - 1)
        }

        playVideo(videoUrl)

        binding.matchSuccessLayout.visibility = View.INVISIBLE
        // Resets the like bits to 0 for the new match, which also restarts the breathing pulse.
        updateLikeState(0)
        binding.nickname.text = matchUser.nick_name
        // The price stays hidden until the userInfo reply below returns code 0 and
        // canShowChatPrice allows it; a failed or non-zero reply leaves it hidden.
        binding.priceLay.visibility = View.INVISIBLE
        addDisposable(
            UivaApplication.getInstance().baseApi.userInfo(matchUser.uid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : BaseObserver<Any>() {
                    override fun onData(rsp: Any) {
                        handleResponse(rsp as CommonRsp<*>)
                    }

                    fun handleResponse(rsp: CommonRsp<*>) {
                        if (rsp.code == 0) {
                            val user = (rsp.data as CommonLoginData?)?.user
                            if (user != null) {
                                val u = User(user)
                                if (UivaApplication.getInstance().canShowChatPrice(u.chatPrice)) {
                                    binding.priceLay.visibility = View.VISIBLE
                                    binding.priceTxt.text = u.chatPrice.toString()
                                } else {
                                    binding.priceLay.visibility = View.INVISIBLE
                                }
                            }
                        }
                    }
                })
        )
        matchUser.country?.let {
            binding.countryLayout.visibility = View.VISIBLE
            ImageLoader.display(
                it.icon,
                binding.countryView,
                dpToPixels(16f),
                dpToPixels(16f)
            )
            binding.countryText.text = it.name
        }
        ImageLoader.display(
            matchUser.avatar_url,
            binding.headStart,
            DensityUtils.dpToPx(this, 120f),
            DensityUtils.dpToPx(this, 180f)
        )
        ImageLoader.display(
            UivaApplication.getInstance().avatarUrl,
            binding.headEnd,
            DensityUtils.dpToPx(this, 120f),
            DensityUtils.dpToPx(this, 180f)
        )
    }

    /**
     * Fetches the full profile for uid on the io scheduler and applies it on the main thread.
     */
    private fun refreshUserInfo(uid: Long) {
        addDisposable(
            UivaApplication.getInstance().baseApi.userInfo(uid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : BaseObserver<Any>() {
                    override fun onData(rsp: Any) {
                        handleResponse(rsp as CommonRsp<*>)
                    }

                    fun handleResponse(rsp: CommonRsp<*>) {
                        if (rsp.code == 0) {
                            val user = (rsp.data as CommonLoginData?)?.user
                            // Only replace the user if it is still the current match
                            if (user != null && matchUser.uid == user.uid) {
                                matchUser = User(user)
                            }
                        }
                    }
                })
        )
    }

    /**
     * Replaces the player's media with a progressive OkHttp stream for videoUrl (true resets the
     * position) and prepares it. Playback then starts because the player was built with
     * playWhenReady.
     */
    private fun playVideo(videoUrl: String?) {
        StringBuilder().append("playVideo videoUrl:").append(videoUrl)
        val dataSourceFactory = OkHttpDataSource.Factory(OkHttpClient.Builder().build())
        val uri = Uri.parse(videoUrl)
        val progressiveMediaSource =
            ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(uri))
        player.setMediaSource(progressiveMediaSource, true)
        player.prepare()
    }

    /**
     * Lazy because binding is set only in onCreate.
     */
    private val matchImageViews by lazy {
        listOf(binding.animationView1, binding.animationView2, binding.animationView3)
    }
    private val matchIconIds by lazy {
        listOf(
            R.drawable.uiva_drawable_ic_match_1,
            R.drawable.uiva_drawable_ic_match_2,
            R.drawable.uiva_drawable_ic_match_3,
            R.drawable.uiva_drawable_ic_match_4,
            R.drawable.uiva_drawable_ic_match_5
        )
    }
    /**
     * Keyed by icon index, so each beginMatching overwrites the previous runnable for that icon.
     */
    private val pendingRunnables = HashMap<Int, Runnable>()

    /**
     * Checks whether a call to user can be placed; CallCheckObserver then starts the call or shows
     * the recharge dialog.
     */
    private fun sendChatRequest(user: User) {
        addDisposable(
            ChatCallApi.sendCheckCall(user.uid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribeWith(CallCheckObserver(user, this))
        )
    }

    /**
     * Built on first use, muted, without repeat and bound to videoView. The listener's first
     * callback opens the like window and its third toggles the connecting indicator.
     */
    private val player by lazy {
        ExoPlayer.Builder(this)
            .build().apply {
                addListener(
                    UivaPromotionalCallActivity.Companion.PlayerListener(
                        { onVideoEnded() },
                        { onPlayerIdle() },
                        { setConnectingVisible(it) })
                )
                setPlayWhenReady(true)
                seekTo(0, 0L)
                binding.videoView.player = this
                volume = 0f
                repeatMode = Player.REPEAT_MODE_OFF
            }
    }

    private fun onVideoEnded() {
        scheduleRandomLike()
    }

    private fun onPlayerIdle() {}

    /**
     * Showing the indicator starts its ticker, with startConnecting guarding against duplicates;
     * hiding it disposes the ticker so its 8-tick finish never fires.
     */
    private fun setConnectingVisible(isVisible: Boolean) {
        if (isVisible) {
            startConnecting()
            binding.videoViewConnecting.visibility = View.VISIBLE
        } else {
            dispose(connectingDisposable)
            connectingDisposable = null
            binding.videoViewConnecting.visibility = View.GONE
        }
    }

    /**
     * binding must be set before initView and startMatch. The permission request's onGranted does
     * nothing: startMatch still runs, and because requestMatch checks permissions itself, the
     * first request goes out on a fifth poll tick after permission is granted. A denial shows a
     * toast and finishes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMatchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        requestPermissionsAndRun(
            this, onGranted = {},
            onDenied = {
                AppUtils.showResToast(R.string.uiva_string_permission_required)
                finish()
            },
        )
        initView()
        startMatch()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Stops the camera preview and applies the fade transition on every finish, including the
     * connecting timeout and the call start from CallCheckObserver.
     */
    override fun finish() {
        super.finish()
        stopCameraPreview()
        overridePendingTransition(
            R.anim.uiva_anim_fade_in_center,
            R.anim.uiva_anim_fade_out_center
        )
    }

    /**
     * Releases the player and disposes the poll and waiting-text tickers held in fields.
     */
    override fun onDestroy() {
        super.onDestroy()
        player.release()
        matchPollDisposable?.dispose()
        matchPollDisposable = null
        dispose(countdownDisposable)
        countdownDisposable = null
    }

    /**
     * EventBus delivers the push on the main thread, so handleMatchPush can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: ChatCallMatchPSH) {
        handleMatchPush(event)
    }

    override fun onStop() {
        super.onStop()

        // If the screen leaves while still matching, the server-side match is cancelled, the poll
        // stops and the camera stops. onRestart matches again.
        if (matchState == 1) {
            subscribeMatchEvents {}
            stopMatching()
            matchState = 0
            getRtcEngine().stopPreview()
        }
    }

    /**
     * Only state 0, set by onStop when the screen is left mid-match, restarts matching; a shown or
     * mutual match stays as it is.
     */
    override fun onRestart() {
        super.onRestart()
        if (matchState == 0) startMatch()
    }

    companion object {
        /**
         * Asks for the camera first, then audio, re-running the whole check after each grant.
         * Denial of either calls onDenied, and onGranted runs once both are held. Request codes
         * are 1 for the camera and 2 for audio.
         */
        private fun requestPermissionsAndRun(
            activity: Activity,
            onGranted: () -> Unit,
            onDenied: () -> Unit
        ) {
            if (hasPermissions(activity)) {
                onGranted()
            } else {
                requestMissingPermissions(activity, onGranted, onDenied)
            }
        }

        private fun hasPermissions(activity: Activity): Boolean {
            return PermissionHelper.hasCameraPermission(activity) &&
                    PermissionHelper.hasAudioPermission(activity)
        }

        private fun requestMissingPermissions(
            activity: Activity,
            onGranted: () -> Unit,
            onDenied: () -> Unit
        ) {
            when {
                !PermissionHelper.hasCameraPermission(activity) -> PermissionHelper.requestCameraPermission(
                    activity,
                    1
                ) { _, _ ->
                    if (!PermissionHelper.hasCameraPermission(activity)) {
                        onDenied()
                    } else {
                        requestPermissionsAndRun(activity, onGranted, onDenied)
                    }
                }

                !PermissionHelper.hasAudioPermission(activity) -> PermissionHelper.requestAudioPermission(
                    activity,
                    2
                ) { _, _ ->
                    if (!PermissionHelper.hasAudioPermission(activity)) {
                        onDenied()
                    } else {
                        requestPermissionsAndRun(activity, onGranted, onDenied)
                    }
                }

                else -> onGranted()
            }
        }

        /**
         * context must be an Activity, because it is cast to apply the fade transition.
         */
        fun start(context: Context) {
            val intent = Intent(context, UivaMatchActivity::class.java)
            UivaPageRouter.startIntentSafely(context, intent)
            (context as Activity).overridePendingTransition(
                R.anim.uiva_anim_fade_in_center,
                R.anim.uiva_anim_fade_out_center
            )
        }
    }
}
