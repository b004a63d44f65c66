/*
 * Shows a full-screen preview of the video whose path arrives in the "video_path" intent extra,
 * playing it with ExoPlayer through VideoCacheManager. onCreate inflates the layout and wires up
 * the player, its buffering listener and the close button. Each onResume saves the current
 * position and rebuilds playback, onPause stops the player, and onDestroy releases it. The player
 * is created lazily on first access, which happens in initView.
 */
package com.quabefen.app.ui.media.video

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.databinding.VideoPreviewViewBinding
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.quabefen.app.base.UivaActivity
import com.google.android.exoplayer2.util.Util

class VideoPreViewActivity : UivaActivity() {

    companion object {
    }

    private var videoPath: String? = null
    private lateinit var binding: VideoPreviewViewBinding
    /** Used when returned to the view */
    private var resumeWindowIndex = C.INDEX_UNSET
    /**
     * Content position in milliseconds to seek back to, or C.TIME_UNSET when none is kept.
     */
    private var resumePosition = C.TIME_UNSET
    private val playerLazy = lazy { createPlayer() }
    private val listenerLazy = lazy { createPlayerListener() }


    private fun resetPlayback() {
        resumeWindowIndex = C.INDEX_UNSET
        resumePosition = C.TIME_UNSET
        player.stop()
    }

    private inner class PlayerListener : Player.Listener {
        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
            super.onShuffleModeEnabledChanged(shuffleModeEnabled)
        }

        /**
         * Shows the progress indicator only while buffering; the ready, idle and ended states hide
         * it.
         */
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            if (playbackState == Player.STATE_BUFFERING) {
                binding.mediaVideoProgress.show()
            } else {
                binding.mediaVideoProgress.hide()
            }
        }

    }

    private val playerListener by listenerLazy
    private val player: ExoPlayer by playerLazy


    private fun setControllerVisibility(visibility: Int) {
        binding.closeButton.visibility = visibility
    }



    private fun onCloseClick(view: View) {
        finish()
    }


    private fun createPlayerListener() = PlayerListener()
    private fun createPlayer(): ExoPlayer = ExoPlayer.Builder(this).build()



    private fun preparePlayback() {
        val haveResumePosition = resumeWindowIndex != C.INDEX_UNSET
        // Copies are taken before resetPlayback clears both fields; without them the seek would
        // use unset values.
        val windowIndex = resumeWindowIndex
        val position = resumePosition
        resetPlayback()
        if (haveResumePosition) {
           player.seekTo(windowIndex, position)
        }
        // Only TYPE_OTHER, a progressive file rather than DASH, HLS or SmoothStreaming, is played;
        // other types leave the player stopped.
        val type = Util.inferContentType(Uri.parse(videoPath), null)
        when (type) {
            C.TYPE_OTHER -> {
                val mediaSource = VideoCacheManager.getInstance()
                    .createMediaSource(this, videoPath!!)
                // resetPosition is false when a position was saved, so the earlier seekTo is kept.
                // For example, if playback stopped at 42000 ms, resuming seeks to 42000 and
                // continues from there.
                player.prepare(mediaSource, !haveResumePosition, true)
                player.playWhenReady = true
            }
            else -> {
                // 类型不支持，不播放
            }
        }

    }

    private fun saveResumeState() {
        resumeWindowIndex = player.currentMediaItemIndex
        // Negative positions are clamped to 0 so the stored value can be passed to seekTo.
        resumePosition = player.contentPosition.coerceAtLeast(0)
    }

    private fun initView() {
        videoPath = intent.getStringExtra("video_path")
        if (TextUtils.isEmpty(videoPath)) {
            finish()
        }
        binding.mediaPlayerView.player = player
        player.addListener(playerListener)
        // Keeps the close button shown or hidden together with the playback controller.
        binding.mediaPlayerView.setControllerVisibilityListener {
            setControllerVisibility(it)
        }
        binding.closeButton.setOnClickListener { onCloseClick(it) }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VideoPreviewViewBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        initView()
    }


    override fun onDestroy() {
        super.onDestroy()
        player.removeListener(playerListener)
        player.release()
    }

    override fun onPause() {
        super.onPause()
        player.stop()
    }

    override fun onResume() {
        super.onResume()
        saveResumeState()
        preparePlayback()
    }
}
