/*
 * Plays a single video item in an ExoPlayer that is created on first use and shown in videoView. A
 * poster image is loaded under the player first. onResume prepares and starts an unlocked item and
 * a one-second timer, onPause stops both, and onDestroy releases the player. Each timer tick calls
 * reportProgress, which sends a position one second ahead, capped at the item's duration, to
 * UivaWallMediaActivity. Tapping the video surface pauses playback, the play button resumes it,
 * and a UivaEventVIPSuccess event hides the overlay and shows the play button.
 */
package com.quabefen.app.ui.profile

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.call.BindingFragment
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.Util
import com.quabefen.app.data.event.UivaEventVIPSuccess
import com.quabefen.app.ui.media.video.VideoCacheManager
import app.databinding.MediaVideoBinding
import image.ImageLoader
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subscribers.DisposableSubscriber
import me.nereo.multi_image_selector.bean.MISImageBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import screen.ScreenUtils
import java.util.concurrent.TimeUnit
import kotlin.math.max

class VideoPlayerFragment : BindingFragment<MediaVideoBinding>() {

    /**
     * Because the player is created lazily, requireContext is first called when the player is
     * first used, which is in initViews or a lifecycle callback.
     */
    private val playerLazy = lazy {
        ExoPlayer.Builder(requireContext()).build()
    }

    private val listenerLazy = lazy {
        PlayerListener()
    }

    private val player get() = playerLazy.value

    private val playerListener get() = listenerLazy.value

    /**
     * The reference is kept so that a running timer can be disposed before a new one starts, and
     * again when the view is destroyed.
     */
    private var progressSubscription: DisposableSubscriber<Long>? = null

    private var mediaData: MISImageBean? = null
    private var currentIndex: Int = 0
    private var nextPositionMs: Long = 0L

    /**
     * This sets both fields to ExoPlayer's unset sentinels and stops the player, so startPlayback
     * always begins from an idle player.
     */
    private fun resetPlayback() {
        currentIndex = C.INDEX_UNSET
        nextPositionMs = C.TIME_UNSET
        player.stop()
    }

    /**
     * This only acts while the player is playing. Stopping the timer means no progress is reported
     * while paused.
     */
    private fun onPauseClick() {
        if(player.isPlaying){
            player.pause()
            binding.mediaVideoButton.visibility = View.VISIBLE

            stopProgressTimer()
        }
    }

    private fun onPlayClick() {
        // After stop() in onPause or resetPlayback the player is idle and play() alone would not
        // start it, so the source is set and prepared again first.
        if (player.playbackState == Player.STATE_IDLE) {
            startPlayback()
        }
        player.play()
        binding.mediaVideoButton.visibility = View.GONE
        startProgressTimer()
    }

    private fun showMembershipDialog() {
        val context: Context = requireActivity()
        GetMemberShipDialogActivity.start(requireActivity(), 3)
    }

    private fun startPlayback() {
        resetPlayback()
        // A missing path becomes an empty string before its type is inferred.
        val mediaUrl = mediaData?.path ?: ""
        val mediaType: Int = Util.inferContentType(Uri.parse(mediaUrl), null)
        // Only URLs inferred as TYPE_OTHER get a source. For any other inferred type the player is
        // left stopped with no media.
        if (mediaType == C.TYPE_OTHER) {
            // 创建并播放MediaSource对象
            val mediaSource = VideoCacheManager.getInstance().createMediaSource(requireContext(),mediaUrl)
            player.setMediaSource(mediaSource)
            // Prepare the player.
            player.prepare()
            // Start the playback.
            player.playWhenReady = true
            // With a single item, REPEAT_MODE_ALL loops the video.
            player.repeatMode = Player.REPEAT_MODE_ALL

        }
    }

    private inner class PlayerListener : Player.Listener {

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // Every state change hides the poster. The spinner shows only while the player is
            // buffering.
            binding.mediaImage.visibility = View.GONE
            if (playbackState == Player.STATE_BUFFERING) {
                binding.mediaVideoProgress.show()
            } else {
                binding.mediaVideoProgress.hide()
            }
        }
    }


    override fun initViews() {
        mediaData = arguments?.getParcelable(KEY_MEDIA_DATA)
        mediaData?.let {
            if(it.locked){
                binding.vipShow.visibility = View.VISIBLE
            }
            //视频
            binding.mediaVideoButton.visibility = View.GONE
            ImageLoader.loadImage(it.path, binding.mediaImage, ScreenUtils.getScreenWidth(),
                ScreenUtils.getScreenHeight())

            // The player and its listener are attached only when media data exists.
            binding.videoView.setPlayer(player)
            player.addListener(playerListener)
        }
        binding.mediaVideoButton.setOnClickListener {
            onPlayClick()
        }
        // If the view has no surface view, tapping the video does not pause it.
        binding.videoView.videoSurfaceView?.let {
            it.setOnClickListener {
                onPauseClick()
            }
        }
        binding.canVipButton.setOnClickListener {
            showMembershipDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        player.removeListener(playerListener)
        player.release()
    }


    override fun onResume() {
        super.onResume()
        // Reporting first lets the host show a position before the timer's first tick.
        reportProgress()
        val media = mediaData
        // Locked or missing media does not auto-play. The spinner is hidden instead.
        if (media != null && !media.locked) {
            binding.mediaVideoButton.visibility = View.GONE
            startPlayback()
            startProgressTimer()
        }else{
            binding.mediaVideoProgress.hide()
        }
    }

    override fun onPause() {
        super.onPause()
        // stop() leaves the player idle, so the next resume or play click prepares the media
        // again.
        player.stop()
        stopProgressTimer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The subscription is disposed and cleared so the timer does not outlive the view.
        progressSubscription?.apply {
            dispose()
            progressSubscription = null
        }
    }

    override fun onVisibleStart() {
        super.onVisibleStart()
        reportProgress()
    }

    private fun startProgressTimer() {
        progressSubscription?.run {
            dispose()
            progressSubscription = null
        }
        // The interval emits at once and then every second, on the main thread, where
        // reportProgress reads the player.
        progressSubscription = Flowable.interval(0, 1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSubscriber<Long>() {
                override fun onNext(aLong: Long?) {
                    reportProgress()
                }

                // Errors from the timer are ignored.
                override fun onError(t: Throwable) {
                }

                override fun onComplete() {
                }
            })

    }

    private fun stopProgressTimer() {
        // Only disposes; the reference stays until startProgressTimer replaces it or onDestroyView
        // clears it.
        progressSubscription?.apply {
            dispose()
        }
    }

    /**
     * 会员购买成功 收到这个消息，执行后续操作
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(success: UivaEventVIPSuccess) {
        binding.vipShow.visibility = View.GONE
        // After a purchase the video does not start here. It waits for a click on the play button.
        binding.mediaVideoButton.visibility = View.VISIBLE
    }

    private fun reportProgress() {
        currentIndex = player.currentMediaItemIndex
        // A negative content position is clamped to 0 before one second is added.
        val positionMs = max(0, player.contentPosition)
        nextPositionMs = positionMs.plus(1000)

        mediaData?.run {
            val activity = requireActivity()
            if (activity.isFinishing) return
            if (activity is UivaWallMediaActivity) {
                val totalDuration = this.duration.toLong() * 1000
                // nextPositionMs is one second ahead of the position, so 1000 means the clamped
                // position was 0. That case reports 0. Otherwise the value is capped at the total.
                // For example, duration=30 gives 30000; position 29500 gives 30500, which is reported as
                // 30000.
                if (nextPositionMs == 1000L) {
                    activity.updateVideoProgress(0, totalDuration)
                } else {
                    val position = if (nextPositionMs > totalDuration) totalDuration else nextPositionMs
                    activity.updateVideoProgress(position, totalDuration)
                }
            }

        }
    }

    companion object {
        private const val KEY_MEDIA_DATA = "media_data"

        fun newInstance(media: MISImageBean): VideoPlayerFragment {
            val fragment = VideoPlayerFragment()
            val bundle = Bundle()
            bundle.putParcelable(KEY_MEDIA_DATA, media)
            fragment.arguments = bundle
            return fragment
        }
    }
}
