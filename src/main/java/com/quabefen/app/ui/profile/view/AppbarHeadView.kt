/*
 * Fills a header area with either a profile image or a looping video by switching visibility
 * between two child views. During video playback the MediaPlayer is exposed through a public
 * field, and a cover image replaces the video if playback fails.
 */
package com.quabefen.app.ui.profile.view

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.databinding.AppbarHeadViewBinding
import com.quabefen.app.data.UserProfileMedia
import image.ImageLoader
import screen.ScreenUtils

class AppbarHeadView @JvmOverloads constructor(
    context: Context, attr: AttributeSet?) :
    RelativeLayout(context, attr) {

    private lateinit var binding: AppbarHeadViewBinding

    init {
        initBinding()
    }

    private fun initBinding() {
        binding = AppbarHeadViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    var mediaPlayer: MediaPlayer? = null

    fun setUserMedia(media: UserProfileMedia) {
        // Media that is neither image nor video leaves both views and the listeners as they were.
        if (media.isImage()) {
            binding.headView.visibility = View.VISIBLE
            binding.videoView.visibility = View.GONE

            val img = media.image
            ImageLoader.load(img?.img_url, binding.headView, ScreenUtils.getScreenWidth(), ScreenUtils.dp(500f))
        } else if (media.isVideo()){
            binding.headView.visibility = View.GONE
            binding.videoView.visibility = View.VISIBLE
            binding.videoView.setVideoPath(media.video?.video_url)
            // Restarting on completion makes the video loop. mediaPlayer stays null until the
            // prepared or completion callback fires.
            binding.videoView.setOnCompletionListener { mp ->
                mediaPlayer = mp
                mp.start()
            }
            binding.videoView.setOnPreparedListener { mp ->
                mediaPlayer = mp
                mp?.setVolume(1f,  1f)
            }

            // On error the cover image replaces the video. Returning true marks the error as
            // handled, so VideoView skips its own error handling.
            binding.videoView.setOnErrorListener { mp, what, extra ->
                binding.headView.visibility = View.VISIBLE
                binding.videoView.visibility = View.GONE
                ImageLoader.load(media.video?.cover_url, binding.headView, ScreenUtils.getScreenWidth(), ScreenUtils.dp(375f))
                true
            }
            binding.videoView.start()
            binding.videoView.requestFocus()
        }
    }
}
