package com.quabefen.app.ui.promotion

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.IntentCompat
import app.call.CallEventHandler
import app.databinding.PhoneCallNotifyBinding
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.quabefen.app.R
import com.quabefen.app.base.UivaActivity
import com.quabefen.app.data.ChatCall
import com.quabefen.app.data.User
import com.quabefen.app.data.event.UivaEventChatCall
import com.quabefen.app.ui.call.UivaPhoneCallActivity
import image.ImageLoader
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tracking.AppTracker
import util.DensityUtils

/**
 * An incoming AI call (an induced call, whose host video plays on the call screen). Answering
 * tells the server with opt 3 and opens the call screen with the call; refusing tells the server
 * with opt 2. The screen closes itself when the call ends elsewhere.
 */
class UivaPromotionalCallActivity : UivaActivity() {

    companion object {
        /** When the last AI call screen was started; CallEventHandler times the ringing from it. */
        var startTimeMillis: Long = 0L

        fun start(activity: Activity, chatCall: ChatCall) {
            startTimeMillis = System.currentTimeMillis()
            val intent = Intent(activity, UivaPromotionalCallActivity::class.java)
            intent.putExtra("chatCall", chatCall)
            activity.startActivity(intent)
        }

        /** Reports the end of playback, a return to idle, and buffering. */
        class PlayerListener(
            private val onEnded: () -> Unit,
            private val onIdle: () -> Unit,
            private val onBuffering: (Boolean) -> Unit
        ) : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                onBuffering(state == Player.STATE_BUFFERING)
                when (state) {
                    Player.STATE_ENDED -> onEnded()
                    Player.STATE_IDLE -> onIdle()
                }
            }
        }

        /** Reports the first frame on screen, the end of playback (or an error), and buffering. */
        class VideoPlayerListener(
            private val onStarted: () -> Unit,
            private val onEnded: () -> Unit,
            private val onBuffering: (Boolean) -> Unit
        ) : Player.Listener {
            override fun onRenderedFirstFrame() {
                onStarted()
            }

            override fun onPlaybackStateChanged(state: Int) {
                onBuffering(state == Player.STATE_BUFFERING)
                if (state == Player.STATE_ENDED) {
                    onEnded()
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                onEnded()
            }
        }
    }

    private lateinit var binding: PhoneCallNotifyBinding
    private lateinit var chatCall: ChatCall

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PhoneCallNotifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        chatCall = IntentCompat.getParcelableExtra(intent, "chatCall", ChatCall::class.java) ?: run {
            finish()
            return
        }
        val user = caller()
        binding.notifyTitle.text = user.nick_name
        binding.notifyDesc.text = getString(R.string.uiva_string_invite_you_video_call)
        binding.priceLayout.visibility = View.GONE
        ImageLoader.load(user.avatar_url, binding.notifyIcon, DensityUtils.dp2px(this, 140f), DensityUtils.dp2px(this, 140f))
        binding.btnOk.setOnClickListener { answer() }
        binding.btnCancel.setOnClickListener { refuse() }
        AppTracker.trackShowAiCallIn(chatCall.source_type, "0")
    }

    private fun caller(): User = chatCall.user ?: User(uid = chatCall.from)

    private fun answer() {
        AppTracker.trackHandleAiCallIn(1, "0", System.currentTimeMillis() - startTimeMillis)
        // Answered: the server takes the call as accepted, and the call screen plays the video.
        CallEventHandler.sendCallOperation(chatCall.id, chatCall.chat_id, 1, 3)
        chatCall.status = 2
        val param = UivaPhoneCallActivity.CallParam(caller(), false, chatCall = chatCall).apply {
            source_type = this@UivaPromotionalCallActivity.chatCall.source_type
        }
        UivaPhoneCallActivity.startPhoneCall(this, param) { finish() }
    }

    private fun refuse() {
        AppTracker.trackHandleAiCallIn(2, "0", System.currentTimeMillis() - startTimeMillis)
        CallEventHandler.sendCallOperation(chatCall.id, chatCall.chat_id, 1, 2, reject_reason = 1)
        CallEventHandler.clearCurrentCall(chatCall.id)
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UivaEventChatCall) {
        val call = event.chatCall ?: return
        if (call.id == chatCall.id && call.isEnd) {
            finish()
        }
    }
}
