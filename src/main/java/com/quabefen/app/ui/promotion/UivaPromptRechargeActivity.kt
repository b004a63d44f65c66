/*
 * Shows a full-screen promotion page that opens a recharge dialog over a background slideshow
 * built from a user's photos. onCreate starts three independent requests: pay options, cached or
 * fetched, open the dialog; discover media or random avatars feed the slideshow; and a socket
 * check-call supplies a chat price. The price and the dialog can arrive in either order, so both
 * openRechargeDialog and the price callback push the price into the dialog once the other is
 * present. The slideshow cycles imageUrls across two ImageViews that cross-fade without end.
 */
package com.quabefen.app.ui.promotion

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import app.databinding.UivaPromptRechargeBinding
import app.message.ChatCallApi
import app.recharge.RechargeDialog
import com.auvchat.proto.club9.Club9Call
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.UivaPageRouter
import com.quabefen.app.base.UivaActivity
import com.quabefen.app.data.CheckCallRsp
import com.quabefen.app.data.NewPayOptions
import com.quabefen.app.data.RandomAvatars
import com.quabefen.app.data.UserDiscoverResp
import com.quabefen.app.socket.rsp.SocketCommonObserver
import com.quabefen.app.socket.rsp.SocketRsp
import com.quabefen.http.rsp.CommonRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.BaseObserver
import image.ImageLoader

class UivaPromptRechargeActivity : UivaActivity() {

    private lateinit var binding: UivaPromptRechargeBinding
    private var rechargeDialog: RechargeDialog? = null
    /**
     * 0 means no user was passed. The chat price is then skipped and the slideshow uses random
     * avatars.
     */
    private var fromUid: Long = 0
    private val imageUrls = ArrayList<String>()
    private val blurredUrls = ArrayList<String>()
    /**
     * -1 marks that no price has arrived yet. openRechargeDialog only forwards values above zero.
     */
    private var chatPrice: Long = -1 // 等待网络改价
    private var fromType: Int = 0

    private fun loadChatPrice() {
        if (fromUid == 0L) return
        addDisposable(ChatCallApi.sendCheckCall(fromUid)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread()).subscribeWith(object :
                SocketCommonObserver() {
                override fun onSuccess(resp: SocketRsp) {
                    val checkCallRsp =
                        resp.getRsp(Club9Call.CheckCallRsp::class.java)
                    if (checkCallRsp?.code == 0) {
                        val checkCall: CheckCallRsp? = CheckCallRsp.fromProtoObj(checkCallRsp)
                        // If the parsed price is null, the elvis return leaves onSuccess with
                        // chatPrice unchanged. Otherwise a dialog that is already showing gets the
                        // price now, and a dialog created later gets it from openRechargeDialog.
                        chatPrice = checkCall?.chatPrice?.toLong() ?: return
                        rechargeDialog?.onTimeTick(chatPrice)
                    }
                }
            })
        )
    }

    private fun fetchPayOptions(callback: (NewPayOptions) -> Unit) {
        // newPayOptions is the cache written by PayOptionsCallback. When it already holds common
        // options, the callback runs at once with no loading indicator and no request.
        val payOptions = newPayOptions
        if (payOptions?.common != null) {
            callback.invoke(payOptions)
            return
        }
        showLoading()
        addDisposable(UivaApplication.getInstance().uivaApi.newPayOptions()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribeWith(PayOptionsCallback(callback, this)))
    }

    private fun loadDiscoverMedia() {
        if (fromUid == 0L) {
            loadRandomAvatars()
            return
        }
        addDisposable(UivaApplication.getInstance().uivaApi.getUserDetail(fromUid)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : BaseObserver<Any>() {
                override fun onData(data: Any?) {
                    handleResponse(data as CommonRsp<*>)
                }

                private fun handleResponse(rsp: CommonRsp<*>) {
                    if (rsp.code == 0) {
                        val rspData = rsp.getData() as UserDiscoverResp
                        rspData.discover_detail?.pic_video_list?.let {
                            // Only image items with a non-null image are kept, so videos are
                            // dropped.
                            val imgList = it.mapNotNull { item ->
                                val image = item.image
                                if (item.isImage() && image != null) {
                                    image.img_url
                                } else {
                                    null
                                }
                            }
                            imageUrls.addAll(imgList)
                            // URLs in blurredUrls are later shown without blur. With three images
                            // [a, b, c], only a is clear for non-VIP users, while a single image
                            // is always shown clear.
                            if (imgList.size > 1) {
                                blurredUrls.add(imgList[0])
                            } else {
                                blurredUrls.addAll(imgList)
                            }
                        }
                        if (imageUrls.isNotEmpty()) {
                            refreshSlideshow()
                        }
                    }
                }

                override fun onEnd() {
                    super.onEnd()
                    // If no image has been collected when onEnd runs, for example after a non-zero
                    // code or an all-video list, random avatars are loaded instead.
                    if (imageUrls.isEmpty()) {
                        loadRandomAvatars()
                    }
                }
            }))
    }

    private fun loadRandomAvatars() {
        addDisposable(UivaApplication.getInstance().uivaApi.randomAvatars()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : BaseObserver<Any>() {
                override fun onData(data: Any?) {
                    handleResponse(data as CommonRsp<*>?)
                }

                private fun handleResponse(rsp: CommonRsp<*>?) {
                    if (rsp == null) return
                    if (rsp.code == 0) {
                        val rspData = rsp.getData() as RandomAvatars
                        rspData.avatars?.let {
                            imageUrls.addAll(it)
                        }
                        // This runs even when avatars is null; refreshSlideshow then returns early
                        // on the empty list.
                        refreshSlideshow()
                    }
                }
            }))
    }

    private fun showSlideshowImage(imageView: ImageView) {
        // Rotates the list so that each call shows the next URL: [a, b, c] shows a and becomes [b,
        // c, a].
        val url = imageUrls.first()
        imageUrls.remove(url)
        imageUrls.add(url)
        val isVip = UivaApplication.getInstance().currentUser.isVip
        // VIP users, and URLs listed in blurredUrls, get the plain image. Everyone else gets a
        // blurred URL sized to the screen.
        if (blurredUrls.contains(url) || isVip) {
            ImageLoader.load(url, imageView,
                resources.displayMetrics.widthPixels,
                resources.displayMetrics.heightPixels)
        } else {
            val blurredUrl = ImageLoader.blurUrl(
                url,
                resources.displayMetrics.widthPixels,
                resources.displayMetrics.heightPixels,
                80,
                80
            )
            ImageLoader.load(
                blurredUrl, imageView,
                resources.displayMetrics.widthPixels,
                resources.displayMetrics.heightPixels
            )
        }
        val animation = AlphaAnimation(0f, 1f)
        animation.duration = 3000
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            // When the 3000 ms fade-in ends, the other ImageView starts fading in the next image.
            // Meanwhile this view waits 1000 ms and then fades out over 2000 ms, which gives a
            // cross-fade, and the chain repeats without end.
            override fun onAnimationEnd(animation: Animation) {
                val nextImageView =
                    if (imageView.id == R.id.bg_image_1) binding.bgImage2 else binding.bgImage1
                showSlideshowImage(nextImageView)
                val fadeOut = AlphaAnimation(1f, 0f)
                fadeOut.startOffset = 1000
                fadeOut.duration = 2000
                fadeOut.fillAfter = true
                imageView.startAnimation(fadeOut)
            }
        })
        imageView.startAnimation(animation)
    }

    private fun initPayOptions() {
        fetchPayOptions { payOptions: NewPayOptions -> openRechargeDialog(payOptions) }
    }

    private fun openRechargeDialog(payOptions: NewPayOptions) {
        val options = payOptions.common
        // No dialog is shown when there are no common options.
        if (options == null || options.isEmpty()) {
            return
        }
        rechargeDialog = RechargeDialog(this, options, fromType)
        rechargeDialog?.show()
        // Covers the case where the chat price arrived before the dialog existed.
        if (chatPrice > 0) {
            rechargeDialog?.onTimeTick(chatPrice)
        }
    }

    companion object Launcher {
        /**
         * The extra keys must match the ones read in onCreate. The transition is applied on the
         * calling activity right after the start request.
         */
        fun start(context: Activity, fromUid: Long, fromType: Int) {
            val intent = Intent(context, UivaPromptRechargeActivity::class.java)
            intent.putExtra("fromUid", fromUid)
            intent.putExtra("fromType", fromType)
            UivaPageRouter.startIntentSafely(context, intent)
            context.overridePendingTransition(
                R.anim.uiva_anim_fade_in_center,
                android.R.anim.fade_out
            )
        }
    }

    /**
     * A nested, non-inner class that holds the activity explicitly. It caches a successful result
     * in UivaActivity.newPayOptions so later fetchPayOptions calls skip the request, and its onEnd
     * dismisses the loading indicator shown by fetchPayOptions.
     */
    private class PayOptionsCallback(private val callback: (NewPayOptions) -> Unit, private val activity: UivaPromptRechargeActivity) : BaseObserver<Any>() {
        override fun onData(data: Any?) {
            handleResponse(data as CommonRsp<*>?)
        }

        private fun handleResponse(rsp: CommonRsp<*>?) {
            if (rsp == null) return
            if (rsp.code == 0) {
                val rspData = rsp.getData() as NewPayOptions?
                if (rspData != null) {
                    UivaActivity.newPayOptions = rspData
                    callback.invoke(rspData)
                }
            }
        }

        override fun onEnd() {
            super.onEnd()
            activity.dismissLoading()
        }
    }

    private fun refreshSlideshow() {
        // One URL gives a static image with the second view hidden; two or more start the
        // slideshow on bgImage1.
        if (imageUrls.isEmpty()) {
            return
        }
        if (imageUrls.size == 1) {
            binding.bgImage1.visibility = View.VISIBLE
            val url = imageUrls.first()
            ImageLoader.load(url, binding.bgImage1,
                resources.displayMetrics.widthPixels,
                resources.displayMetrics.heightPixels)
            binding.bgImage2.visibility = View.GONE
        } else {
            showSlideshowImage(binding.bgImage1)
        }
    }

    override fun finish() {
        // showExperienceCard is set before finishing, and the exit transition mirrors the one used
        // by start.
        showExperienceCard = true
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, R.anim.uiva_anim_fade_out_center)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UivaPromptRechargeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The binding is set first because the slideshow callbacks use it. The extras are read
        // before the loaders run because loadDiscoverMedia and loadChatPrice branch on fromUid
        // being 0.
        fromUid = intent.getLongExtra("fromUid", 0)
        fromType = intent.getIntExtra("fromType", 0)
        initPayOptions()
        loadDiscoverMedia()
        loadChatPrice()
    }
}
