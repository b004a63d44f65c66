/*
 * Shows the current user's profile screen: avatar, name, ucode, VIP state, coin balance, recharge
 * bonus tip and a no-disturb switch, plus links to related screens and a customer-service dialog.
 * refreshUserInfo reads the cached currentUser and ends by calling refreshBalance, which then
 * calls showRechargeTip. It runs on resume, on profile and VIP events, and after a no-disturb
 * change succeeds. loadUserAccounts fetches the account list, and once it succeeds the coin
 * account's amount replaces currentUser.balance wherever the balance is shown or passed on.
 * Turning the switch on first asks for confirmation in a ConfirmDialog, while turning it off calls
 * setNoDisturb(0) at once.
 */
package app.coupon

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.call.AppConfigManager
import app.call.BindingFragment
import app.thread.ThreadUtils
import app.databinding.ProfileBinding
import app.view.ViewUtils
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.UivaPageRouter
import com.quabefen.app.base.UivaActivity
import com.quabefen.app.data.ConfigRsp
import com.quabefen.app.data.NewChargeData
import com.quabefen.app.data.NewPayOptions
import com.quabefen.app.data.User
import com.quabefen.app.data.UserAccount
import com.quabefen.app.data.UserAccountList
import com.quabefen.app.data.event.UivaEventGetVipRecharge
import com.quabefen.app.data.event.UivaEventProfileUserInfoChanged
import com.quabefen.app.data.event.UivaEventUserPicsUpdate
import com.quabefen.app.ui.profile.UivaBalanceActivity
import com.quabefen.app.ui.profile.UivaCallRecordsActivity
import com.quabefen.app.ui.profile.UivaEarningsActivity
import com.quabefen.app.ui.profile.UivaEditProfileActivity
import com.quabefen.app.ui.profile.UivaFollowingActivity
import com.quabefen.app.ui.profile.UivaGetVipActivity
import com.quabefen.app.ui.profile.UivaSettingActivity
import com.quabefen.app.ui.profile.UivaUserRelationActivity
import com.quabefen.app.ui.profile.UivaUserVisitorsActivity
import com.quabefen.app.ui.profile.dialog.CustomServiceDialog
import com.quabefen.base.model.ClientInfo
import com.quabefen.base.ui.view.IosSwitchView
import com.quabefen.http.rsp.CommonRsp
import dialog.ConfirmDialog
import image.ImageLoader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.BaseObserver
import net.aihelp.config.ConversationConfig
import net.aihelp.config.FaqConfig
import net.aihelp.config.UserConfig
import net.aihelp.config.enums.ConversationIntent
import net.aihelp.config.enums.ShowConversationMoment
import net.aihelp.init.AIHelpSupport
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProfileFragment : BindingFragment<ProfileBinding>() {
    /**
     * Stays null until loadUserAccounts succeeds; after that its amount takes precedence over
     * currentUser.balance in refreshBalance and onCoinsClick.
     */
    private var coinAccount: UserAccount? = null
    /**
     * Set from the account of type 3 by loadUserAccounts.
     */
    private var vipAccount: UserAccount? = null

    /**
     * Replaced each time showDisturbDialog runs, so confirm and cancel always close the latest
     * dialog.
     */
    private var disturbDialog: ConfirmDialog? = null
    /**
     * Keeps only the latest service dialog, so showServiceDialog can dismiss the previous one
     * before opening another.
     */
    private var serviceDialog: CustomServiceDialog? = null

    /**
     * Sets the switch before the request returns, for example opened for state 1. The local user's
     * flag changes only when the response has code 0 and non-null data, and the following
     * refreshUserInfo then sets the switch again from that flag.
     */
    private fun setNoDisturb(state: Int) {
        val opened = state == 1
        binding.disturbSwitch.setOpened(opened)
        val disposable = UivaApplication.getInstance().uivaApi.disturb(state)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : BaseObserver<Any>() {
                override fun onData(data: Any?) {
                    data as CommonRsp<*>
                    if (data.code == 0 && data.data != null) {
                        UivaApplication.getInstance().currentUser.setNoDisturb(state)
                        refreshUserInfo()
                    }
                }

                override fun onEnd() {
                    super.onEnd()
                }
            })
        addDisposable(disposable)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UivaEventProfileUserInfoChanged?) {
        // Null events are ignored; otherwise the views are redrawn from the cached user.
        event ?: return
        refreshUserInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UivaEventUserPicsUpdate?) {
        // Only starts a background sync here; the views are not redrawn by this event.
        UivaApplication.getApplicationInstance().syncUserInfoSilently()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UivaEventGetVipRecharge?) {
        event ?: return
        refreshUserInfo()
    }

    override fun onResume() {
        super.onResume()
        // Draws from the cached user first, then starts a sync and loads the accounts, whose
        // success handler redraws the balance.
        refreshUserInfo()
        UivaApplication.getApplicationInstance().syncUserInfoSilently()
        loadUserAccounts()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initViews() {
        binding.headView.setOnClickListener { view -> this.onAvatarClick(view) }
        binding.editView.setOnClickListener { view -> this.onEditClick(view) }
        binding.settingLayout.setOnClickListener { view -> this.onSettingClick(view) }
        binding.safetyStandardsLayout.setOnClickListener { view -> this.onShareClick(view) }
        // The safety-standards entry is shown only while isAppAudit is true.
        if (UivaApplication.getApplicationInstance().isAppAudit) {
            binding.safetyStandardsLayout.setVisibility(View.VISIBLE)
        } else {
            binding.safetyStandardsLayout.setVisibility(View.GONE)
        }
        binding.whatsappLayout.setOnClickListener { view -> this.onServiceClick(view) }

        binding.callRecordsLayout.setOnClickListener { view -> this.onCallRecordsClick(view) }
        // The lists of the user's own visitors, followers, follows, liked hosts and earnings.
        val uid = UivaApplication.getInstance().uid
        binding.root.findViewById<View>(R.id.visitors_layout).setOnClickListener { UivaUserVisitorsActivity.start(requireContext()) }
        binding.root.findViewById<View>(R.id.followers_layout).setOnClickListener { UivaUserRelationActivity.start(requireContext(), uid, 1) }
        binding.root.findViewById<View>(R.id.follows_layout).setOnClickListener { UivaUserRelationActivity.start(requireContext(), uid, 0) }
        binding.root.findViewById<View>(R.id.liked_layout).setOnClickListener { UivaFollowingActivity.start(requireContext()) }
        binding.root.findViewById<View>(R.id.earnings_layout).setOnClickListener { UivaEarningsActivity.start(requireContext()) }

        binding.vipLayout.setOnClickListener { view -> this.onVipClick(view) }
        binding.balanceLayout.setOnClickListener { view -> this.onCoinsClick(view) }
        binding.disturbSwitch.setOnStateChangedListener(object :
            IosSwitchView.IosSwitchListener {
            override fun onSwitchOn(switchView: IosSwitchView) {
                UivaApplication.getInstance().reportEvent("click_on_disturb_switch", 1)
                UivaApplication.getInstance().reportEvent("click_on_disturb_switch_on", 1)
                // Turning the switch on makes no request yet; setNoDisturb(1) runs only if the
                // dialog is confirmed.
                showDisturbDialog()
            }

            override fun onSwitchOff(switchView: IosSwitchView) {
                UivaApplication.getInstance().reportEvent("click_on_disturb_switch", 1)
                UivaApplication.getInstance().reportEvent("click_on_disturb_switch_off", 1)
                // Turning the switch off skips confirmation and goes straight to the API.
                setNoDisturb(0)
            }
        })
    }

    private fun onVipClick(view: View) {
        UivaApplication.getInstance().reportEvent("click_on_me_vip", 1)
        UivaGetVipActivity.start(context)
    }

    private fun onCoinsClick(view: View) {
        UivaApplication.getInstance().reportEvent("click_on_me_coins", 1)
        val context = context ?: return
        // The elvis fallback covers a null from either branch, so a missing balance is passed on
        // as 0.
        val amount = if (coinAccount == null) {
            UivaApplication.getInstance().currentUser.balance
        } else {
            coinAccount!!.amount
        } ?: 0f
        UivaBalanceActivity.start(context, amount)
    }

    private fun onAvatarClick(view: View) {
        val activity = activity ?: return
        UivaEditProfileActivity.start(activity)
    }

    private fun onEditClick(view: View) {
        val activity = activity ?: return
        UivaEditProfileActivity.start(activity)
    }

    private fun onSettingClick(view: View) {
        val intent = Intent(context, UivaSettingActivity::class.java)
        val context = context ?: return
        context.startActivity(intent)
    }

    private fun onShareClick(view: View) {
        // Opens the share URL from AppConfigManager in an in-app web page.
        UivaPageRouter.openH5Page(context, AppConfigManager.getShareUrl())
    }

    private fun onServiceClick(view: View) {
        showServiceDialog()
    }

    private fun onCallRecordsClick(view: View) {
        UivaCallRecordsActivity.start(requireContext())
    }

    private fun showDisturbDialog() {
        // A new dialog is built on every switch-on and stored so the confirm and cancel handlers
        // can close it.
        disturbDialog = ConfirmDialog(activity)
        disturbDialog?.setMessage(getString(R.string.uiva_string_disturb_mode_desc))
        disturbDialog?.setConfirmText(getString(R.string.uiva_string_ok))
        disturbDialog?.setOnConfirm { view -> onDisturbConfirm(view) }
        disturbDialog?.setOnCancel { view -> onDisturbCancel(view) }
        disturbDialog?.show()
    }

    private fun onDisturbConfirm(view: View) {
        disturbDialog?.close()
        setNoDisturb(1)
    }

    private fun onDisturbCancel(view: View) {
        // Cancelling puts the switch back to off without any request, undoing the user's toggle on
        // screen.
        binding.disturbSwitch.setOpened(false)
        disturbDialog?.close()
    }

    private fun showServiceDialog() {
        // Dismisses any earlier dialog and clears the field first, so only one service dialog is
        // on screen at a time.
        serviceDialog?.let {
            it.dismiss()
            serviceDialog = null
        }
        val context = requireContext()

        val dialog = CustomServiceDialog(context)
        serviceDialog = dialog

        // The primary action only closes the dialog. The phone action opens WhatsApp and the
        // AIHelp action opens a support chat, and each cancels the dialog before leaving.
        dialog.setPrimaryClickAction {
            dismissServiceDialog(dialog)
        }

        dialog.setPhoneClickAction {
            onWhatsAppClick(dialog) // 触发 dialog 内部的 cancel
        }

        dialog.setAihelpClickAction {
            onSupportClick(dialog)
        }
        dialog.show()
    }

    private fun dismissServiceDialog(dialog: CustomServiceDialog) {
        dialog.cancel()
    }

    private fun onWhatsAppClick(dialog: CustomServiceDialog) {
        dialog.cancel() // 优先关闭弹窗
        contactWhatsApp()
    }

    private fun onSupportClick(dialog: CustomServiceDialog) {
        dialog.cancel()
        openConversation()
    }

    /**
     * Builds a text containing the app name, version, ucode, nick name, VIP flag, brand and
     * language, URL-encodes it as the text parameter of a WhatsApp send link, and puts the
     * configured contact_number in as the phone. The link is then opened with ACTION_VIEW.
     */
    private fun contactWhatsApp() {
        val builder = StringBuilder()
        val clientInfo: ClientInfo = UivaApplication.getApplicationInstance().buildClientInfo()
        builder.append(getString(R.string.app_name))
            .append(" Version:" + clientInfo.version + " ")
        val user: User = UivaApplication.getApplicationInstance().currentUser

        builder.append("ID:" + user.ucode + "  ")
            .append("NAME:" + user.nick_name + "  ")
            .append("VIP:" + user.isVip + "  ")
            .append("Brand:" + clientInfo.brand + "  ")
            .append("Lang:" + clientInfo.lang + "  ")
        val rsp: ConfigRsp? = UivaApplication.getApplicationInstance().config
        val url = "https://api.whatsapp.com/send?phone=" +
                rsp?.extensions?.contact_number +
                "&text=" + Uri.encode(builder.toString())
        val uri = Uri.parse(url)
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    /**
     * Opens an AIHelp bot conversation that always shows the human-support button, then sends
     * AIHelp the user's ucode as the user id and nick name as the user name.
     */
    private fun openConversation() {
        val conversationConfig = ConversationConfig.Builder()
            .setConversationIntent(ConversationIntent.BOT_SUPPORT)
            .setAlwaysShowHumanSupportButtonInBotPage(true)
            .build()
        val faqConfig: FaqConfig = FaqConfig.Builder()
            .setShowConversationMoment(ShowConversationMoment.ALWAYS)
            .setConversationConfig(conversationConfig)
            .build()
        AIHelpSupport.showConversation(conversationConfig)
        AIHelpSupport.updateUserInfo(UserConfig.Builder().setUserId(UivaApplication.getInstance().ucode.toString())
            .setUserName(UivaApplication.getInstance().currentUser.nick_name)
            .build())
    }

    private fun refreshUserInfo() {
        val user = UivaApplication.getInstance().currentUser
        // The avatar is requested at 140 by 200 dp, converted to pixels.
        ImageLoader.load(user.avatar_url, binding.headView, dpToPx(140f), dpToPx(200f))
        binding.name.setText(user.nick_name)
        binding.ucodeView.setText(getString(R.string.uiva_string_ucode_str, user.ucode))

        // VIP users see the badge and their expiry date, formatted from vipExpireTime; other users
        // see the open-VIP prompt instead.
        if (user.isVip) {
            binding.vipView.setVisibility(View.VISIBLE)
            binding.vipExpiredText.setText(ThreadUtils.formatDate(user.vipExpireTime.toLong()))
        } else {
            binding.vipView.setVisibility(View.GONE)
            binding.vipExpiredText.setText(getString(R.string.uiva_string_open_vip))
        }

        binding.vipView.setVisibility(if (user.isVip) View.VISIBLE else View.GONE)
        // The switch mirrors the cached isNoDisturb flag, so any redraw undoes an on-screen state
        // that the server has not yet accepted.
        binding.disturbSwitch.setOpened(user.isNoDisturb)
        refreshBalance()
    }

    private fun refreshBalance() {
        // Uses the coin account once loaded, otherwise the cached user balance, otherwise 0. For
        // example, 120000 is shown as "10W+", while 99999 is not above the cap and goes through
        // ViewUtils.formatNumber.
        val amount = if (coinAccount == null) {
            UivaApplication.getInstance().currentUser.balance
        } else {
            coinAccount!!.amount
        } ?: 0f

        // Large balances are shown as a capped label
        val amountStr = if (amount > 99999f) "10W+" else ViewUtils.formatNumber(amount)
        binding.balanceCount.setText(amountStr)
        showRechargeTip()
    }

    private fun showRechargeTip() {
        // Reads the pay options kept in UivaActivity's newPayOptions. The tips layout is hidden
        // first and shown again only when the common options list is non-empty.
        val data: NewPayOptions? = UivaActivity.newPayOptions
        binding.profileTipsLay.setVisibility(View.GONE)
        if (data == null || data.common == null || data.common!!.isEmpty()) {
            return
        }
        binding.profileTipsLay.setVisibility(View.VISIBLE)
        // Show the highest bonus among the common recharge options
        var tipAmount: NewChargeData? = null
        if (data.common != null) {
            // For example, common tips of 0, 5 and 20 pick the option with 20, which fills the
            // recharge-active string.
            tipAmount = data.common!!.maxBy { it.tip }
        }
        // A best tip of 0 or less hides profileTips.
        if (tipAmount != null && tipAmount.tip > 0) {
            binding.profileTips.setVisibility(View.VISIBLE)
            binding.profileTips.setText(getString(R.string.uiva_string_recharge_active, tipAmount.tip))
        } else {
            binding.profileTips.setVisibility(View.GONE)
        }
    }

    /**
     * A non-zero code or null data leaves both accounts as they were. Otherwise the type 1 account
     * becomes the coin account and the type 3 account becomes the VIP account, and the balance is
     * redrawn.
     */
    private fun loadUserAccounts() {
        val disposable = UivaApplication.getInstance().uivaApi.userAccounts
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : BaseObserver<Any>() {
                override fun onData(data: Any?) {
                    val rsp = data as CommonRsp<*>
                    if (rsp.code != 0) {
                        return
                    }
                    val list = if (rsp.data == null) {
                        null
                    } else {
                        (rsp.data as UserAccountList).accounts
                    }

                    if (list != null) {
                        val coinAccount = list.first { it.type == 1 }
                        setCoinAccount(coinAccount)

                        val vipAccount = list.first { it.type == 3 }
                        setVipAccount(vipAccount)
                        refreshBalance()
                    }
                }
            })
        addDisposable(disposable)
    }

    /**
     * Setting the coin account changes the screen only when refreshBalance next runs.
     */
    fun setCoinAccount(coinAccount: UserAccount?) {
        this.coinAccount = coinAccount
    }

    fun setVipAccount(vipAccount: UserAccount?) {
        this.vipAccount = vipAccount
    }
}
