/*
 * Hosts a gift-selection panel and returns the chosen gift to the caller as an activity result. On
 * showing, the panel triggers a wallet request whose response, filtered by AccountSubscriber,
 * stores the account and shows the coin balance. A gift-send event from EventBus is checked
 * against that stored balance: enough coins returns the gift and closes, too few opens a recharge
 * dialog. Dismissing the panel closes the activity, so the activity lives only as long as the
 * panel.
 */
package com.quabefen.app.ui.call

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.call.SlidePanel
import com.quabefen.app.UivaApplication
import com.quabefen.app.base.UivaActivity
import com.quabefen.app.data.Gift
import com.quabefen.app.data.UserAccount
import com.quabefen.app.data.UserAccountResp
import com.quabefen.app.data.event.UivaEventSendGift
import com.quabefen.app.ui.promotion.UivaPromptRechargeActivity
import com.quabefen.http.rsp.CommonRsp
import app.databinding.GiftSelectActivityBinding
import app.gift.GiftPanel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.BaseObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UivaGiftSelectActivity : UivaActivity() {

    private lateinit var binding: GiftSelectActivityBinding
    private lateinit var giftPanel: GiftPanel

    /**
     * Filled from the extra with a default of 0, so it is non-null once onCreate has run.
     */
    private var chatBoxId: Long? = null
    /**
     * Stays null until a successful wallet response; the balance check treats null as zero coins.
     */
    private var account: UserAccount? = null

    companion object {
        /**
         * Uses request code 100; the callback route is taken only when the caller is a
         * UivaActivity and a listener is given.
         */
        fun start(activity: Activity, chatBoxId: Long, activityResultListener: UivaActivity.OnActivityResultListener?) {
            val intent = Intent(activity, UivaGiftSelectActivity::class.java)
            intent.putExtra("chatBoxId", chatBoxId)
            if (activity is UivaActivity && activityResultListener != null) {
                activity.startActivityForResultWithCallback(intent, 100, activityResultListener)
            } else {
                activity.startActivityForResult(intent, 100)
            }
            activity.overridePendingTransition(0, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GiftSelectActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        chatBoxId = intent.getLongExtra("chatBoxId", 0)
        setupGiftPanel()
    }

    private fun setupGiftPanel() {
        val builder = GiftPanel(this)
        builder.panelClickListener = { panel -> openRecharge() }
        builder.onShow = { panel -> loadWalletAccount(panel) }
        // Any way the panel closes also ends the activity.
        builder.onDismiss = { finish() }
        // The wallet response is delivered later on the main thread, so this assignment is done
        // before AccountSubscriber reads giftPanel.
        giftPanel = builder.show()
    }

    private fun openRecharge() {
        UivaPromptRechargeActivity.start(this, 0, 0x15)
    }

    /**
     * A nested class given the activity explicitly; it writes the activity's private account field
     * and updates its panel.
     */
    class AccountSubscriber(
        private val uivaPanel: SlidePanel,
        private val activity: UivaGiftSelectActivity
    ) : BaseObserver<CommonRsp<UserAccountResp>>() {
        override fun onData(resp: CommonRsp<UserAccountResp>?) {
            // Responses are ignored if the panel has closed, the code is non-zero or data is null,
            // leaving account unchanged.
            if (uivaPanel.isShowing() && resp != null && resp.code == 0 && resp.data != null) {
                val account = resp.data!!.account ?: return
                activity.account = account
                val giftPanel = activity.giftPanel
                giftPanel.showRemainingCoins(account.formatAmount)
            }
        }
    }

    private fun loadWalletAccount(panel: SlidePanel) {
        // subscribeOn runs the request on the io scheduler wherever it sits in the chain, while
        // observeOn delivers onData on the main thread.
        val disposable = UivaApplication.getInstance()
            .uivaApi
            .walletAccount(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(AccountSubscriber(panel, this))
        addDisposable(disposable)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UivaEventSendGift) {
        // A local copy lets the null check smart-cast the mutable field.
        val chatBoxId = chatBoxId
        if (chatBoxId != null) {
            // Example: balance 12.5 and price 20 opens the recharge dialog; price 10 returns the
            // gift.
            checkBalanceAndSend(event.gift) {
                sendGiftResult(event)
            }
        }
    }

    private fun sendGiftResult(event: UivaEventSendGift) {
        val result = Intent()
        result.putExtra("gift", event.gift)
        // The caller receives the gift under "gift" and this class's simple name under "app".
        result.putExtra("app", UivaGiftSelectActivity::class.java.simpleName)

        setResult(Activity.RESULT_OK, result)
        finish()
    }

    private fun checkBalanceAndSend(gift: Gift, onSuccess: () -> Unit) {
        // Before the wallet response arrives, any gift with a positive price leads to the recharge
        // dialog.
        val accountAmount = account?.amount ?: 0f
        if (accountAmount < gift.price) {
            showRechargeDialog(5)
        } else {
            onSuccess.invoke()
        }
    }
}
