/*
 * Runs a full-screen camera screen where a short tap on the shutter takes a photo and a longer
 * hold records video, then shows the result for the user to keep or retake. Touches on the shutter
 * go to handleShutterTouch, which either calls takePhoto or relies on a one-second timer to start
 * recording and later stop it. Both capture paths end in postShowPreview, which pauses the camera
 * and swaps the tool panels for the result panels. mediaType, selectedFilePath and readyToCapture
 * are shared across these steps and decide which result is shown, saved and returned through
 * finishWithResult.
 */
package com.quabefen.app.ui.media

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.thread.ThreadUtils
import com.quabefen.app.R
import com.quabefen.app.base.UivaActivity
import com.quabefen.base.BaseApplication
import app.databinding.MediaCaptureBinding
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subscribers.DisposableSubscriber
import screen.ScreenUtils
import util.AppStorage
import util.FileUtils
import util.GalleryHelper as MediaSaver
import util.PermissionHelper
import util.ReflectUtils
import app.view.DrawableUtils
import java.io.File
import java.util.concurrent.TimeUnit

class UivaMediaCaptureActivity : UivaActivity() {

    private lateinit var binding: MediaCaptureBinding

    private var selectedFilePath: String? = null
    /**
     * Set to 0 by resetUi, 1 by takePhoto and 2 by startRecording; it chooses the preview layout,
     * the save path and the type returned to the caller.
     */
    private var mediaType = 0
    /**
     * Tick source from startTimer, created on each shutter press only when captureType is 3; it is
     * disposed on release, cancel, the 60-second limit and destroy.
     */
    private var recordingSubscriber: DisposableSubscriber<Long>? = null
    private var capturedBitmap: Bitmap? = null
    /**
     * Press position and time, compared on release to tell a tap from a hold.
     */
    private var downX = 0f
    private var downY = 0f
    private var downTime = 0L
    private var touching = false
    /**
     * False only while a recording has been started and not yet stopped; release and the timer use
     * it to choose between stopRecording and resetRecordUi.
     */
    private var readyToCapture = true
    private var touchSlop = 5
    private var captureType = 3 // 默认拍照录像

    companion object {
    }

    /**
     * Returns from the result panels to live capture: restarts the camera, clears mediaType to 0
     * and the path to an empty string, and restores the shutter scale that the timer enlarged at
     * its first tick.
     */
    private fun resetUi() {
        binding.cameraView.visibility = View.VISIBLE
        binding.cameraView.onResume()
        binding.toolLayout.visibility = View.VISIBLE
        binding.toolLayoutBelow.visibility = View.VISIBLE
        binding.resultTop.visibility = View.GONE
        binding.resultBelow.visibility = View.GONE
        binding.descButton.visibility = View.VISIBLE
        binding.audio.visibility = View.GONE
        binding.videoPlayButton.visibility = View.GONE
        binding.resultImage.visibility = View.VISIBLE
        mediaType = 0
        selectedFilePath = ""
        binding.recordProgress.visibility = View.GONE
        binding.recordCountDown.visibility = View.GONE
        binding.startButton.scaleX = 1.0f
        binding.startButton.scaleY = 1.0f
        binding.startButtonCircle.scaleX = 1.0f
        binding.startButtonCircle.scaleY = 1.0f
    }

    /**
     * Undoes only the recording indicators and shutter scale, leaving the camera running, for a
     * hold that ended while no recording was active.
     */
    private fun resetRecordUi() {
        binding.recordProgress.visibility = View.GONE
        binding.recordCountDown.visibility = View.GONE
        binding.descButton.visibility = View.VISIBLE
        binding.startButton.scaleX = 1.0f
        binding.startButton.scaleY = 1.0f
        binding.startButtonCircle.scaleX = 1.0f
        binding.startButtonCircle.scaleY = 1.0f
    }

    /**
     * The button's selected state tracks the flash mode, so each click flips both together between
     * "on" and "off".
     */
    private fun toggleFlash() {
        if (binding.cameraFlash.isSelected) {
            binding.cameraFlash.isSelected = false
            binding.cameraView.setFlashMode("off")
        } else {
            binding.cameraFlash.isSelected = true
            binding.cameraView.setFlashMode("on")
        }
    }

    private fun toggleCamera() {
        binding.cameraSwitch.isSelected = !binding.cameraSwitch.isSelected
        binding.cameraView.switchCamera()
    }

    private fun cancelAndFinish() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * For a photo the bitmap is first written to a timestamped .jpg in app storage, and the result
     * is returned only when the save callback reports a non-null first value; a video already has
     * its file from startRecording.
     */
    private fun savePhotoOrFinish() {
        if (mediaType == 1) {
            selectedFilePath = File(AppStorage.getStorageDir(BaseApplication.getContext()), "/rec_" + System.currentTimeMillis() + ".jpg").absolutePath
            FileUtils.saveBitmap(capturedBitmap, selectedFilePath) { s, _ ->
                if (s != null) {
                    finishWithResult()
                }
            }
        } else {
            finishWithResult()
        }
    }

    /**
     * Posted to the main thread because it is called from capture callbacks; it pauses the camera
     * the same way onPause does, and shows the video play button and video view only when
     * mediaType is 2.
     */
    private fun postShowPreview() {
        runOnMain {
            ThreadUtils.beforeMediaStop()
            binding.cameraView.setPreviewCallback(null)
            binding.cameraView.onPause()
            binding.cameraView.visibility = View.GONE
            binding.toolLayout.visibility = View.GONE
            binding.toolLayoutBelow.visibility = View.GONE
            binding.resultBelow.visibility = View.VISIBLE
            binding.resultTop.visibility = View.VISIBLE
            if (mediaType == 2) {
                binding.audio.visibility = View.GONE
                binding.videoPlayButton.visibility = View.VISIBLE
                binding.resultVideo.visibility = View.VISIBLE
            } else {
                binding.audio.visibility = View.GONE
                binding.videoPlayButton.visibility = View.GONE
                binding.resultVideo.visibility = View.GONE
            }
        }
    }

    private fun retake() {
        resetUi()
    }

    /**
     * Hands the photo bitmap, or the recorded file path with a new timestamped .mp4 name, to
     * MediaSaver.
     */
    private fun shareResult() {
        if (mediaType == 1) { // image
            MediaSaver.saveImage(this, capturedBitmap)
        } else {
            MediaSaver.saveVideo(this, selectedFilePath, "v_save_" + System.currentTimeMillis() + ".mp4")
        }
    }

    /**
     * A release counts as a tap when the finger moved under 100 px on both axes and was down under
     * 200 ms, for example 40 px across in 150 ms; that path takes a photo, and since the first
     * timer tick that starts recording comes only after one second, no recording is under way.
     * Returning true keeps the shutter receiving the whole gesture.
     */
    private fun handleShutterTouch(view: View, event: MotionEvent): Boolean {
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                touching = true
                downTime = event.eventTime
                if (captureType == 3) {
                    recordingSubscriber = startTimer()
                }
            }
            MotionEvent.ACTION_UP -> {
                touching = false
                val dy = event.rawY - downY
                val dx = event.rawX - downX
                if (Math.abs(dy) < 100f && Math.abs(dx) < 100f && event.eventTime - downTime < 200) {
                    DrawableUtils.dispose(recordingSubscriber)
                    takePhoto()
                }
                // For a longer hold, an undisposed timer means the press outlived the tap window;
                // if recording began it is stopped, otherwise only the indicators are reset.
                if (recordingSubscriber != null) {
                    if (recordingSubscriber!!.isDisposed.not()) {
                        DrawableUtils.dispose(recordingSubscriber)
                        if (readyToCapture.not()) {
                            stopRecording()
                        } else {
                            resetRecordUi()
                        }
                    }
                }
            }
            // A cancelled gesture is treated like a held release, with no photo taken.
            MotionEvent.ACTION_CANCEL -> {
                touching = false
                if (recordingSubscriber?.isDisposed == false) {
                    DrawableUtils.dispose(recordingSubscriber)
                    if (readyToCapture.not()) {
                        stopRecording()
                    } else {
                        resetRecordUi()
                    }
                }
            }
            else -> {
            }
        }
        return true
    }

    /**
     * Hides the still frame over the video while it plays, and shows the play button again when
     * playback completes.
     */
    private fun startVideoPlayback() {
        binding.resultVideo.requestFocus()
        binding.resultVideo.start()
        binding.resultVideo.setOnCompletionListener { binding.videoPlayButton.visibility = View.VISIBLE }
        binding.videoPlayButton.visibility = View.GONE
        binding.resultImage.visibility = View.GONE
    }

    /**
     * Returns the file path and mediaType under fixed extra keys; the type key is the same one
     * onCreate reads as captureType.
     */
    private fun finishWithResult() {
        val intent = Intent()
        intent.putExtra("SELECTED_FILE_PATH_PARAM", selectedFilePath)
        intent.putExtra("SELECTED_TYPE_PARAM", mediaType)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * mediaType is set before the guard, so a repeat call while recording still marks the result
     * as video. A failed start sets readyToCapture back to true, so the next release resets the
     * indicators and does not call stopRecording.
     */
    private fun startRecording() {
        mediaType = 2
        if (readyToCapture.not()) return
        readyToCapture = false
        if (binding.cameraView.isRecording.not()) {
            selectedFilePath = File(AppStorage.getStorageDir(BaseApplication.getContext()), "/rec_" + System.currentTimeMillis() + ".mp4").absolutePath
            binding.cameraView.startRecording(selectedFilePath) { success ->
                if (success.not()) {
                    readyToCapture = true
                }
            }
        }
    }

    /**
     * Without permission it only requests it with code 1, so readyToCapture stays true and this
     * hold ends through resetRecordUi.
     */
    private fun checkPermissionAndRecord() {
        if (PermissionHelper.hasPermission(this)) {
            startRecording()
        } else {
            PermissionHelper.requestPermission(this, 1)
        }
    }

    /**
     * Only a non-null bitmap moves on to the preview; a null result leaves the camera screen as it
     * was.
     */
    private fun takePhoto() {
        mediaType = 1
        binding.cameraView.takePicture { data ->
            if (data != null) {
                capturedBitmap = data
                runOnMain { binding.resultImage.setImageBitmap(capturedBitmap) }
                postShowPreview()
            }
        }
    }

    /**
     * After the stop callback, the video path is loaded and the preview is shown; the extra
     * picture supplies a still frame that covers the video view until playback starts.
     */
    private fun stopRecording() {
        binding.cameraView.stopRecording {
            readyToCapture = true
            runOnMain { binding.resultVideo.setVideoPath(selectedFilePath) }
            postShowPreview()
        }
        binding.cameraView.takePicture { data -> if (data != null) runOnMain { binding.resultImage.setImageBitmap(data) } }
    }

    private fun setupViews() {
        // The capture area is given a 3:4 shape from the screen width, for example width 1080
        // gives height 1440, and the same size is used for the preview and the video.
        val w = ScreenUtils.getScreenWidth()
        val h = 4 * w / 3f
        DrawableUtils.setHeight(binding.topLayout, h.toInt())

        // The hint text names both gestures only when captureType is 3, because the hold-to-record
        // timer runs only in that mode.
        binding.descButton.setText(if (captureType == 3) R.string.uiva_string_capture_btn_desc else R.string.uiva_string_capture_btn_desc_img)

        val vc = ViewConfiguration.get(this)
        touchSlop = vc.scaledTouchSlop

        binding.cameraView.setAutoFocus(false)
        binding.cameraView.setPreviewSize(w, h.toInt())
        binding.cameraView.setVideoSize(w, h.toInt(), true)
        binding.cameraView.setZOrderOnTop(false)
        binding.cameraView.setZOrderMediaOverlay(false)
        binding.cameraView.setFitFullView(false)
        binding.cameraView.setOnCreateCallback {
        }

        binding.cameraSwitch.setOnClickListener { toggleCamera() }
        binding.closePage.setOnClickListener { cancelAndFinish() }
        binding.cameraFlash.setOnClickListener { toggleFlash() }
        binding.backButton.setOnClickListener { resetUi() }
        binding.videoPlayButton.setOnClickListener { startVideoPlayback() }
        binding.save.setOnClickListener { shareResult() }
        binding.confirm.setOnClickListener { savePhotoOrFinish() }
        binding.retake.setOnClickListener { retake() }
        binding.startButton.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                return handleShutterTouch(view, event)
            }
        })
        binding.cameraView.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                // The tap position is scaled to a fraction of the view, for example x 540 on a
                // 1080-wide view gives 0.5, before it is passed to focusAt.
                val px = event.x / binding.cameraView.getWidth()
                val py = event.y / binding.cameraView.getHeight()
                val msg = String.format("Tap to focus: %g, %g", event.x, event.y)
                binding.cameraView.focusAt(px, py) { success, _ ->
                    if (success) {
                        val m = String.format("Focus OK, pos: %g, %g", px, py)
                    } else {
                        val m = String.format("Focus failed, pos: %g, %g", px, py)
                        // Fall back to continuous focus when tap-to-focus fails
                        binding.cameraView.cameraController().setFocusMode("continuous-video")
                    }
                }
            }
            true
        }
    }

    /**
     * Emits 0, 1, 2 and so on once per second on the main thread. Tick 0 comes right away and is
     * ignored, tick 1 starts recording and enlarges the shutter, and tick 60 ends the hold as a
     * release would. Ticks between them show s = t - 1 seconds, with progress s * 100 / 60: tick
     * 31 gives s 30 and 50 percent.
     */
    private fun startTimer(): DisposableSubscriber<Long> {
        return Flowable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSubscriber<Long>() {
                    override fun onError(t: Throwable) {}

                    override fun onNext(t: Long?) {
                        if (t != null) {
                            if (t < 1) {
                                return
                            }

                            if (t == 1L) {
                                checkPermissionAndRecord()
                                binding.recordProgress.visibility = View.VISIBLE
                                binding.recordCountDown.visibility = View.VISIBLE
                                binding.descButton.visibility = View.GONE
                                binding.recordProgress.setItemsLineWidth(dpToPixels(5f).toFloat())
                                binding.recordProgress.setFirstIndicatorColor(R.color.uiva_color_FF4E4E)
                                binding.recordCountDown.text = getString(R.string.uiva_string_recorded_time, "00")
                                binding.startButton.setScaleX(1.28f)
                                binding.startButton.setScaleY(1.28f)
                                binding.startButtonCircle.scaleX = 0.72f
                                binding.startButtonCircle.scaleY = 0.72f
                            } else if (t >= 60) {
                                DrawableUtils.dispose(recordingSubscriber)
                                if (readyToCapture.not()) {
                                    stopRecording()
                                } else {
                                    resetRecordUi()
                                }
                            } else {
                                val s = (t - 1).toInt()
                                binding.recordProgress.setProgeress(s * 100 / 60)
                                // Pads single digits so that 5 seconds shows as "05".
                                if (s < 10) {
                                    binding.recordCountDown.text = getString(R.string.uiva_string_recorded_time, "0$s")
                                } else {
                                    binding.recordCountDown.text = getString(R.string.uiva_string_recorded_time, s.toString() + "")
                                }
                            }
                        }
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * The binding must be inflated and set before the reflective field writes and setupViews,
     * since both use binding.cameraView; captureType defaults to 3 when the caller passes no type.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // To change max camera preview resolution
        binding = MediaCaptureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ReflectUtils.setField(binding.cameraView, "mMaxPreviewWidth", 1920)
        ReflectUtils.setField(binding.cameraView, "mMaxPreviewHeight", 1920)

        setFullScreen()
        captureType = intent.getIntExtra("SELECTED_TYPE_PARAM", 3)
        setupViews()

        binding.recordProgress.setItemsLineWidth(dpToPixels(5f).toFloat())
        binding.recordProgress.setFirstIndicatorColor(R.color.uiva_color_FF4E4E)
    }

    /**
     * Clears the preview callback and pauses the camera with the same steps postShowPreview uses.
     */
    override fun onPause() {
        super.onPause()
        ThreadUtils.beforeMediaStop()
        binding.cameraView.setPreviewCallback(null)
        binding.cameraView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.cameraView.onResume()
    }

    /**
     * Disposing the timer first stops ticks that would otherwise keep changing views and starting
     * or stopping recording after the screen is gone.
     */
    override fun onDestroy() {
        DrawableUtils.dispose(recordingSubscriber)
        super.onDestroy()
    }
}
