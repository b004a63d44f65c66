/*
 * Shows the user's balance and a list of recharge options, and opens a payment or the transaction
 * list from them. The balance passed in the launching intent appears at once. onResume then
 * refreshes it from the server and reloads the options, so both are updated each time the screen
 * returns to the front. Pay options are shared through UivaActivity.newPayOptions: loadPayOptions
 * uses that value without a request when its common list is present. Otherwise
 * PayOptionsSubscriber stores a fresh response there before passing it to the callback.
 */
package com.quabefen.app.ui.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.coin.ChargeCoinsAdapter
import app.databinding.BalanceBinding
import app.view.ViewUtils
import com.quabefen.app.UivaApplication
import com.quabefen.app.base.UivaActivity
import com.quabefen.app.data.NewChargeData
import com.quabefen.app.data.NewPayOptions
import com.quabefen.app.data.UserAccount
import com.quabefen.app.data.UserAccountResp
import com.quabefen.app.data.event.UivaEventRestartAc
import com.quabefen.app.ui.pay.UivaPayHandlerActivity
import com.quabefen.http.rsp.CommonRsp
import statusbar.StatusBarHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.BaseObserver

class UivaBalanceActivity : UivaActivity() {
    private lateinit var binding: BalanceBinding
    private lateinit var mAdapter: ChargeCoinsAdapter
    /**
     * Last account returned by the server; only its amount is read, for display.
     */
    private var account: UserAccount? = null

    companion object LAUNCHER {
        /**
         * Intent extra key for the balance, stored as a Float; a missing extra reads as 0.
         */
        const val BALANCE_BUNDLE = "balance_user_account"

        fun start(context: Context, account: Float) {
            val starter = Intent(context, UivaBalanceActivity::class.java)
            starter.putExtra(BALANCE_BUNDLE, account)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BalanceBinding.inflateDetached(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so values shown are reloaded after coming back from the payment or
        // transaction screens opened here.
        loadPayOptions {
            it.common?.let { options ->
                mAdapter.setItems(options)
            }
        }
        loadBalance()
    }

    private fun initViews() {
        // Shows the launcher's value until loadBalance replaces it with the server's amount.
        showBalance(intent.getFloatExtra(BALANCE_BUNDLE, 0f))
        StatusBarHelper.fitToolbar(this, binding.toolbar)
        applyPageTheme()
        mAdapter = ChargeCoinsAdapter(this)
        binding.chargeRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.chargeRecyclerview.adapter = mAdapter
        mAdapter.setItemClickListener { _, clickedItem ->
            startPayment(clickedItem)
        }
        binding.back.setOnClickListener {
            finish()
        }
        binding.moreTrans.setOnClickListener {
            TransactionsActivity.start(this)
        }
    }

    private fun startPayment(data: Any?) {
        // Only NewChargeData items start a payment; clicks on any other item do nothing.
        if (data != null && data is NewChargeData) {
            UivaPayHandlerActivity.start(this, null, data, 10, 1)
        }
    }

    private fun loadBalance() {
        addDisposable(UivaApplication.getInstance().uivaApi
            .getUserBalance(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : BaseObserver<Any>() {
                override fun onData(data: Any?) {
                    val commonRsp = data as CommonRsp<UserAccountResp>
                    // A non-zero code or a missing account leaves the balance already shown
                    // unchanged.
                    if (commonRsp.code == 0) {
                        commonRsp.data?.account?.let {
                            account = it
                            account?.let { showBalance(it.amount) }
                        }
                    }
                }
            }))
    }

    private class PayOptionsSubscriber(val callback: (NewPayOptions) -> Unit) : BaseObserver<Any>() {
        override fun onData(data: Any?) {
            onResult(data as CommonRsp<NewPayOptions>?)
        }

        private fun onResult(commonRsp: CommonRsp<NewPayOptions>?) {
            if (commonRsp != null && commonRsp.code == 0) {
                val options = commonRsp.data
                if (options != null) {
                    // Stored in the shared field before the callback runs, so later calls to
                    // loadPayOptions can skip the request.
                    UivaActivity.newPayOptions = options
                    callback(options)
                }
            }
        }
    }

    private fun loadPayOptions(callback: (NewPayOptions) -> Unit) {
        val cached = UivaActivity.newPayOptions
        // The cache only counts when its common list is present; otherwise the options are fetched
        // again.
        if (cached?.common != null) {
            callback(cached)
            return
        }
        addDisposable(
            UivaApplication.getInstance().uivaApi.newPayOptions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(PayOptionsSubscriber(callback))
        )
    }

    private fun showBalance(account: Float) {
        // The amount is shown as ViewUtils.formatNumber formats it, not as the raw Float.
        val balanceText = ViewUtils.formatNumber(account)
        binding.account.text = balanceText
    }

    // Restart events are ignored on this screen
    override fun onEventMainThread(event: UivaEventRestartAc?) {
    }
}
