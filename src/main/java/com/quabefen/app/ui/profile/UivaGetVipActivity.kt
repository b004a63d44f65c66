/*
 * Shows a horizontal list of VIP purchase options, styles a two-colour agreement line that opens
 * the privacy page, and sends a chosen option to the payment screen. Options come from the shared
 * UivaActivity.allPayOptions cache or, failing that, from a network request whose successful
 * result also fills that cache. Whether the user is already VIP decides the flow: non-VIP users go
 * straight to payment but get a prompt when leaving, while VIP users confirm each purchase first.
 * One confirmation dialog is tracked at a time and is cancelled when replaced or when the activity
 * is destroyed.
 */
package com.quabefen.app.ui.profile

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coin.CoinChargeAdapter
import app.databinding.GetVipBinding
import app.call.AppConfigManager
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.UivaPageRouter
import com.quabefen.app.base.UivaActivity
import com.quabefen.app.data.AllPayOptions
import com.quabefen.app.data.CoinChargeData
import com.quabefen.app.ui.home.view.VipBuyConfirmDialog
import com.quabefen.app.ui.pay.UivaPayHandlerActivity
import com.quabefen.http.rsp.CommonRsp
import statusbar.StatusBarHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.BaseObserver
import navbar.NavBarHelper
import java.util.Locale

class UivaGetVipActivity : UivaActivity() {
    companion object LAUNCHER {
        /**
         * A null context makes this a no-op because of the safe call.
         */
        fun start(ctx: Context?) {
            ctx?.startActivity(Intent(ctx, UivaGetVipActivity::class.java))
        }
    }

    private lateinit var binding: GetVipBinding
    private lateinit var vipAdapter: CoinChargeAdapter

    /**
     * Holds the single dialog currently shown; showBuyConfirmDialog cancels any earlier one before
     * storing the new one.
     */
    private var buyConfirmDialog: VipBuyConfirmDialog? = null

    private fun startPayment(data: CoinChargeData) {
        // The option is passed through unchanged, with null and 8 as the remaining arguments.
        UivaPayHandlerActivity.start(this, data, null, 8)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GetVipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a still-open dialog so it does not outlive the activity's window.
        if (buyConfirmDialog != null) {
            buyConfirmDialog!!.cancel()
            buyConfirmDialog = null
        }
    }

    private fun initView() {
        StatusBarHelper.attachToolbar(this, binding.toolbar)
        applyPageTheme()
        // Adds the navigation bar height to the existing bottom margin so the content sits above
        // the bar; the margin grows each time this runs.
        if (NavBarHelper.hasNavBar(this)) {
            val navBarHeight = NavBarHelper.navBarHeight(this)
            (binding.rootLayout.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin += navBarHeight
        }
        binding.back.setOnClickListener { v -> this.onCloseClick(v) }

        // 初始化vip列表
        vipAdapter = CoinChargeAdapter(this, 100)
        binding.vipLayout.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.vipLayout.adapter = vipAdapter
        vipAdapter.setItemClickListener { position, item -> this.onItemClick(position, item) }
        // The callback can run synchronously when the cache is filled, so the adapter must already
        // be attached, as it is above.
        requestVipOptions { data -> this.onVipOptionsLoaded(data) }

        // 初始化协议
        val res = getString(R.string.uiva_string_vip_agerment)
        val ssb = SpannableStringBuilder(res)
        val sizeSpan = AbsoluteSizeSpan(36)

        // Three spans are applied: a size span over the whole text, grey over [firstStart,
        // firstEnd) and pink over [secondStart, secondEnd). The offsets differ by language because
        // the translated text differs; with the default branch, characters 0 to 25 are grey,
        // character 26 is unstyled, and 27 to the end are pink. Any offset beyond res.length makes
        // setSpan throw.
        val firstStart = 0
        var firstEnd = 0
        var secondStart = 0
        var secondEnd = 0
        val foregroundSpan = ForegroundColorSpan(Color.parseColor("#999999"))
        val foregroundSpan2 = ForegroundColorSpan(Color.parseColor("#FF4D80"))
        val language = Locale.getDefault().language
        "TermsLineView initLayout language:$language"

        when (language) {
            "es" -> {
                firstEnd = 22
                secondStart = 23
                secondEnd = res.length
            }

            "pt" -> {
                firstEnd = 31
                secondStart = 32
                secondEnd = res.length
            }

            "ru" -> {
                firstEnd = 25
                secondStart = 26
                secondEnd = res.length
            }

            "hi" -> {
                firstEnd = 8
                secondStart = 9
                secondEnd = 24
            }

            "ur" -> {
                // firstEnd of 0 leaves the grey span empty, so only the pink range is coloured.
                firstEnd = 0
                secondStart = 18
                secondEnd = 32
            }

            "in" -> {
                firstEnd = 34
                secondStart = 35
                secondEnd = res.length
            }

            "th" -> {
                firstEnd = 26
                secondStart = 27
                secondEnd = res.length
            }

            "fil" -> {
                firstEnd = 0
                secondStart = 46
                secondEnd = res.length
            }

            "tr" -> {
                firstEnd = 11
                secondStart = 12
                secondEnd = 39
            }

            "ar" -> {
                firstEnd = 33
                secondStart = 34
                secondEnd = res.length
            }

            "vi" -> {
                firstEnd = 28
                secondStart = 29
                secondEnd = res.length
            }

            else -> {
                firstEnd = 26
                secondStart = 27
                secondEnd = res.length
            }
        }

        // The int constructor of AbsoluteSizeSpan is in pixels, so the text is 36 px on every
        // screen density.
        ssb.setSpan(sizeSpan, firstStart, res.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(foregroundSpan, firstStart, firstEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(foregroundSpan2, secondStart, secondEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.agreement.movementMethod = LinkMovementMethod.getInstance()
        binding.agreement.text = ssb
        binding.agreement.highlightColor = Color.TRANSPARENT
        // A tap anywhere on the agreement text opens the privacy page; the transparent highlight
        // hides the selection colour that the movement method would draw.
        binding.agreement.setOnClickListener { v -> onPrivacyClick(v) }
    }

    private fun onCloseClick(v: View?) {
        exitActivity()
    }


    override fun exitActivity() {
        // A non-VIP user is not let out directly but shown dialog type 1; only a VIP user leaves
        // through the base behaviour.
        if (!UivaApplication.getApplicationInstance().currentUser.isVip) {
            showBuyConfirmDialog(1, null)
        } else {
            super.exitActivity()
        }
    }


    private fun chooseCoin(data: CoinChargeData) {
        // A VIP user must confirm in dialog type 2 before paying; other users go straight to
        // payment.
        if (UivaApplication.getApplicationInstance().currentUser.isVip) {
            showBuyConfirmDialog(2, data)
        } else {
            startPayment(data)
        }
    }

    private fun showBuyConfirmDialog(type: Int, data: CoinChargeData?) {
        if (buyConfirmDialog != null) {
            buyConfirmDialog!!.cancel()
            buyConfirmDialog = null
        }
        val dialog = VipBuyConfirmDialog(this)
        buyConfirmDialog = dialog

        // The listeners capture the local dialog, so each one dismisses its own dialog even after
        // the field points elsewhere.
        dialog.setBuyListener { v -> this.onConfirmClick(type, dialog, data, v) }
        dialog.setCancelListener { v -> this.onCancelClick(type, dialog, v) }
        dialog.show()
    }

    private fun onConfirmClick(type: Int, buyConfirmDialog: VipBuyConfirmDialog, data: CoinChargeData?, v: View?) {
        when (type) {
            // For type 1, confirming only closes the prompt and keeps the user on this page.
            1 -> buyConfirmDialog.dismiss()
            2 -> {
                // A null option means nothing is paid for, but the dialog still closes.
                if(data != null) {
                    startPayment(data)
                }
                buyConfirmDialog.dismiss()
            }
        }
    }

    private fun onCancelClick(type: Int, buyConfirmDialog: VipBuyConfirmDialog, v: View?) {
        when (type) {
            1 -> {
                buyConfirmDialog.dismiss()
                // For type 1, cancelling is the path that actually finishes the activity,
                // bypassing exitActivity.
                this.finish()
            }

            2 -> buyConfirmDialog.dismiss()
        }
    }

    private fun onItemClick(position: Int, item: Any?) {
        // Items that are not CoinChargeData are ignored.
        if (item is CoinChargeData) {
            this.chooseCoin(item)
        }
    }

    private fun onVipOptionsLoaded(data: AllPayOptions) {
        val list = data.vip
        // A null VIP list leaves the adapter's current items unchanged.
        if (list != null) {
            vipAdapter.setItems(list)
        }
    }


    private fun onPrivacyClick(v: View?) {
        UivaPageRouter.openH5Page(this, AppConfigManager.getInstance().buildURLs.privacyURL)
    }

    internal class VipOptionsSubscriber(private val callback: (AllPayOptions) -> Unit) : BaseObserver<Any>() {
        override fun onData(data: Any) {
            // The cast assumes every emitted item is a CommonRsp; anything else throws here.
            val resp = data as CommonRsp<*>
            this.handleResponse(resp)
        }

        private fun handleResponse(resp: CommonRsp<*>) {
            // Only code 0 with non-null data updates the shared cache and reaches the callback;
            // any other response is dropped without notice.
            if (resp.code == 0) {
                val data = resp.data as AllPayOptions?
                if (data != null) {
                    UivaActivity.allPayOptions = data
                    callback(data)
                }
            }
        }
    }

    private fun requestVipOptions(callback: (AllPayOptions) -> Unit) {
        // 优先使用缓存
        val opts = UivaActivity.allPayOptions
        // The cache is used only when it already holds a VIP list; a cached object whose vip is
        // null still triggers a request.
        if (opts?.vip != null) {
            callback(opts)
            return
        }

        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // the callback may touch views.
        val disposable = UivaApplication.getInstance().uivaApi
            .allPayOptions()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(VipOptionsSubscriber(callback))
        // The subscription is registered with addDisposable rather than left unmanaged.
        addDisposable(disposable)
    }
}
