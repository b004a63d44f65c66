/*
 * Shows one image passed in as a MISImageBean through the fragment arguments, filling the screen
 * width and height. A locked item shows the vipShow overlay and loads the URL from
 * ImageLoader.resizeUrl; an unlocked item hides the overlay and loads its path unchanged. The
 * overlay's button opens the membership screen, and a UivaEventVIPSuccess event hides the overlay
 * and reloads the plain path. When the page becomes visible it sets the host activity's progress
 * to zero.
 */
package com.quabefen.app.ui.profile

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import app.call.BindingFragment
import com.quabefen.app.data.event.UivaEventVIPSuccess
import app.databinding.MediaImageFragmentBinding
import image.ImageLoader
import me.nereo.multi_image_selector.bean.MISImageBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import screen.ScreenUtils

class MediaPhotoFragment : BindingFragment<MediaImageFragmentBinding>() {
    private var mediaData: MISImageBean? = null

    override fun onResume() {
        super.onResume()
    }

    override fun initViews() {
        // The value is read back from the bundle written by newInstance. If it is missing, no
        // image loads, but the membership button still works.
        mediaData = arguments?.getParcelable(KEY_MEDIA_DATA)

        binding.canVipBtn.setOnClickListener {
            openMembershipDialog()
        }
        mediaData?.let {
            if (it.locked) {
                binding.vipShow.visibility = View.VISIBLE
                // Only the locked branch passes the path through resizeUrl. The unlocked branch
                // and the purchase handler load the path as it is.
                ImageLoader.loadImage( ImageLoader.resizeUrl(
                    it.path,
                    ScreenUtils.getScreenWidth(),
                    ScreenUtils.getScreenHeight(),
                ),binding.mediaImage, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
            } else {
                binding.vipShow.visibility = View.GONE
                ImageLoader.loadImage(it.path, binding.mediaImage, ScreenUtils.getScreenWidth(),
                    ScreenUtils.getScreenHeight())
            }
        }
    }

    override fun onVisibleStart() {
        super.onVisibleStart()
        val activity: Activity = requireActivity()
        if (activity is UivaWallMediaActivity) {
            // A photo has no playback, so both the position and the total are reported as zero.
            activity.updateVideoProgress(0,0)
        }
    }

    private fun openMembershipDialog() {
        val context: Context = requireActivity()
        GetMemberShipDialogActivity.start(requireActivity(), 3)
    }

    /**
     * 会员购买成功 收到这个消息，执行后续操作
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(success:UivaEventVIPSuccess) {
        binding.vipShow.visibility = View.GONE
        // This replaces the image loaded in the locked branch with one loaded from the plain path.
        // If mediaData is null, null is passed.
        ImageLoader.loadImage(mediaData?.path, binding.mediaImage, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
    }

    companion object {
        private const val KEY_MEDIA_DATA = "media_data"

        /**
         * Stores the item under KEY_MEDIA_DATA so that initViews can read it back.
         */
        fun newInstance(media: MISImageBean): MediaPhotoFragment {
            val fragment = MediaPhotoFragment()
            val bundle = Bundle()
            bundle.putParcelable(KEY_MEDIA_DATA, media)
            fragment.arguments = bundle
            return fragment
        }
    }



}
