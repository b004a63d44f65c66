/*
 * Plays one gift animation full-screen and closes as soon as it ends, fails to parse, or the user
 * taps anywhere. start() passes an animation location as an extra, onCreate wires the view's
 * finish callback and the tap-to-close listener, and playAnimation picks URL or asset decoding by
 * the location's scheme. The parsed animation is handed back asynchronously and played exactly
 * once. Closing skips the exit transition.
 */
package com.quabefen.app.ui.call

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.SVGACallback
import com.quabefen.app.base.UivaActivity
import app.databinding.GiftPlayerActivityBinding
import java.net.URL
import java.util.Locale

class UivaGiftPlayerActivity : UivaActivity() {

    private lateinit var binding: GiftPlayerActivityBinding
    private val player = SVGAParser.shareParser()

    companion object {
        fun start(context: Context, animationUrl: String) {
            val intent = Intent(context, UivaGiftPlayerActivity::class.java)
            // The key must match the one read in onCreate; a missing extra means nothing plays and
            // the screen stays until tapped.
            intent.putExtra("animationUrl", animationUrl)
            context.startActivity(intent)
        }
    }

    override fun finish() {
        super.finish()
        // Passing 0 for both animations removes the exit transition so the overlay disappears
        // instantly.
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GiftPlayerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Clears the last drawn frame when playback stops, so nothing lingers on screen while the
        // activity closes.
        binding.giftAnimation.clearsAfterStop = true
        binding.giftAnimation.callback = object : SVGACallback {
            override fun onStep(step: Int, progress: Double) {
            }

            override fun onPause() {
            }

            // With loops set to 1 in playAnimation, this fires after a single play and closes the
            // screen.
            override fun onFinished() {
                finish()
            }

        }
        intent.getStringExtra("animationUrl")?.let {
            playAnimation(it)
        }
        binding.root.setOnClickListener {
            finish()
        }
    }

    private fun playAnimation(url: String) {
        val callback = object : SVGAParser.ParseCompletion {

            override fun onError() {
                finish()
            }

            override fun onComplete(videoItem: SVGAVideoEntity) {
                // Parsing completes later, so the user may already have tapped to close; the
                // animation is not started on a finishing activity.
                if (!isFinishing) {
                    binding.giftAnimation.setVideoItem(videoItem)
                    binding.giftAnimation.visibility = View.VISIBLE
                    binding.giftAnimation.loops = 1
                    binding.giftAnimation.startAnimation()
                }
            }
        }

        try {
            if (url.lowercase(Locale.getDefault()).startsWith("http://") ||
                url.lowercase(Locale.getDefault()).startsWith("https://")
            ) {
                player.decodeFromURL(URL(url), callback)
            } else {
                player.decodeFromAssets(url, callback)
            }
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }
    }
}
