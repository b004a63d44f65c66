/*
 * Lets the user record a short voice clip by holding a button, play it back, delete it and save it
 * to their profile. A hold starts the recorder and a 200 ms timer; releasing or reaching 15
 * seconds stops both, and clips under 3 seconds are dropped. Saving uploads the recorded file,
 * passes the returned file id to the profile voice API, and on success replaces the app's current
 * user and closes. voiceInfo is the shared state: null shows the record button and non-null shows
 * the player, and refreshVoiceViews must run after each change for the views to follow.
 */
package com.quabefen.app.ui.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import app.audio.AudioFiles
import app.audio.AudioPlayer
import app.audio.AudioRecorder
import app.call.UploadApi
import app.databinding.EditVoiceActivityBinding
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.base.UivaActivity
import com.quabefen.app.data.CommonUserResp
import com.quabefen.app.data.VoiceInfo
import com.quabefen.http.rsp.CommonRsp
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.DisposableSubscriber
import network.BaseObserver
import upload.UploadObserver
import upload.UploadResult
import util.PermissionHelper
import java.util.concurrent.TimeUnit

class UivaEditVoiceActivity : UivaActivity() {
    private lateinit var binding: EditVoiceActivityBinding
    /**
     * Starts as the current user's stored voice. It is set to a new object when recording begins
     * and cleared by delete, a failed start or a too-short clip.
     */
    private var voiceInfo: VoiceInfo? = null
    private val recorder = AudioRecorder()
    private val player = AudioPlayer()
    /**
     * Whole seconds recorded so far, computed from timer ticks; stopRecording keeps it as the clip
     * duration.
     */
    private var recordSeconds = 0
    /**
     * Assigned only after the recorder starts successfully, which is why onDestroy checks
     * isInitialized before disposing it.
     */
    private lateinit var recordCountDownObserver: DisposableSubscriber<Any?>

    private fun setupViews() {
        voiceInfo = UivaApplication.getInstance().currentUser.voice
        binding.toolbarBack.setOnClickListener { finish() }
        binding.toolbarSave.setOnClickListener {
            // With no voice, saving just closes. A voice with a positive id also closes without an
            // upload; anything else uploads the file at voice_url first.
            if (voiceInfo == null) return@setOnClickListener finish()
            voiceInfo?.let {
                if (it.id > 0L)  return@setOnClickListener finish()
                uploadVoiceFile(it)
            }
        }
        binding.voiceDelete.setOnClickListener {
            voiceInfo = null
            refreshVoiceViews()
        }
        binding.playerLayout.setOnClickListener {
            if (voiceInfo != null) togglePlayback()
        }
        binding.recoderLayout.setOnTouchListener { _, event -> handleTouch(event) }
        refreshVoiceViews()
    }

    private fun startRecording() {
        recordSeconds = 0
        // The new file path is stored on voiceInfo before recording starts, so upload and playback
        // both read the path from there.
        val path = AudioFiles.newRecordingPath()
        if (voiceInfo == null) voiceInfo = VoiceInfo()
        voiceInfo!!.voice_url = path
        binding.recoderLayout.setBackgroundResource(R.drawable.uiva_dra_corners30dp_5a5ada10_stroke_1dp_5a5ada)
        recorder.start(path)
        // A recorder that failed to start records nothing: the record button shows as before.
        if (!recorder.isRecording) {
            voiceInfo = null
            return refreshVoiceViews()
        }

        // ticks every 200 ms, so five ticks make one second; recording stops at 15 seconds
        recordCountDownObserver = Flowable.interval(200, 200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSubscriber<Any?>() {
               fun onTick(tick: Long) {
                    // Tick indices start at 0, so tick 74 gives 14 seconds and tick 75 gives 15,
                    // which ends the recording.
                    recordSeconds = (tick / 5).toInt()
                    if (recordSeconds >= 15) {
                        recordCountDownObserver.dispose()
                        stopRecording()
                    }
                }

                override fun onError(t: Throwable) {}
                override fun onComplete() {}
                override fun onNext(t: Any?) { onTick((t as Number).toLong()) }

            })
    }

    private fun stopRecording() {
        // This guard keeps a second release or cancel event, or a release after the 15-second
        // limit, from stopping the recorder twice.
        if (!recorder.isRecording) return
        recorder.stop()
        recordCountDownObserver.dispose()
        // Example: a release at tick 12 gives 2 seconds, under the 3-second minimum, so the clip
        // is dropped; tick 20 gives 4 seconds, and that duration is shown.
        if (recordSeconds < 3) showTooShortToast() else {
            voiceInfo?.duration = recordSeconds
            refreshVoiceViews()
        }
    }

    private fun togglePlayback() {
        // Plays only when the file at voice_url is cached. Tapping while it plays releases the
        // player rather than pausing it.
        if (AudioFiles.isCached(voiceInfo?.voice_url)) {
            if (player.isPlaying) player.release()
            else player.play(voiceInfo!!.voice_url)
        }
    }

    private fun handleTouch(event: MotionEvent?): Boolean {
        // Without permission, the touch is not consumed and a request is made with code 4, so no
        // recording starts until permission is granted.
        if (!PermissionHelper.hasPermission(this)) {
            PermissionHelper.requestPermission(this, 4)
            return false
        }
        event?.let {
            when (it.action) {
                MotionEvent.ACTION_DOWN -> startRecording()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> stopRecording()
            }
        }
        return true
    }

    private fun submitVoice(id: Long) {
        addDisposable(
            UivaApplication.getInstance().uivaApi.editUserVoice(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : BaseObserver<CommonRsp<*>>() {
                    override fun onStart() {
                        super.onStart()
                        showLoading()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        dismissLoading()
                    }

                    // On a zero code with a user in the body, the app's current user is replaced
                    // and the screen closes; otherwise the screen stays open.
                    override fun onData(resp: CommonRsp<*>) {
                        dismissLoading()
                        if (resp.code == 0) {
                            val userResp = resp.data as CommonUserResp?
                            userResp?.user?.let {
                                UivaApplication.getApplicationInstance().setUser(it)
                                finish()
                            }
                        }
                    }
                })
        )
    }

    private fun refreshVoiceViews() {
        if (voiceInfo == null) {
            binding.playerLayout.visibility = View.GONE
            binding.recoderLayout.visibility = View.VISIBLE
            binding.recoderLayout.setBackgroundResource(R.drawable.uiva_dra_corners30dp_stroke_1dp_5a5ada)
        } else {
            binding.playerLayout.visibility = View.VISIBLE
            binding.recoderLayout.visibility = View.GONE
            voiceInfo?.let { binding.playVoiceCount.text = getString(R.string.uiva_string_s_plus, it.duration) }
        }
    }

    private fun uploadVoiceFile(info: VoiceInfo) {
        val path = info.voice_url
        if (TextUtils.isEmpty(path)) return
        showLoading()
        addDisposable(UploadApi.upload(path)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : UploadObserver() {
                override fun onUploadSuccess(event: UploadResult) {
                    // A missing file info or a non-positive id stops here without calling the
                    // profile API, and onEnd still dismisses the loading indicator.
                    val id = event.fileInfo?.id ?: 0L
                    if (id > 0L) submitVoice(id)
                }

                override fun onEnd() {
                    super.onEnd()
                    dismissLoading()
                }

                override fun onUploadEvent(event: UploadResult) {
                    super.onUploadEvent(event)
                }
            })
        )
    }

    private fun showTooShortToast() {
        Toast.makeText(this, "Recoder is too short", Toast.LENGTH_LONG).show()
        voiceInfo = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditVoiceActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }

    override fun onDestroy() {
        // The timer is disposed first so no late tick calls stopRecording during teardown. Then
        // any active recording is stopped and the player is released.
        if (::recordCountDownObserver.isInitialized) recordCountDownObserver.dispose()
        if (recorder.isRecording) recorder.stop()
        player.release()
        super.onDestroy()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, UivaEditVoiceActivity::class.java))
            // Activity callers get the open animation turned off.
            if (context is Activity) context.overridePendingTransition(0, 0)
        }
    }
}
