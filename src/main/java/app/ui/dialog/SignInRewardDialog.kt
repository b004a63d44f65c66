/*
 * Presents the daily sign-in reward dialog, drawn from the shared sign-in data in
 * UivaMainActivity.signInData rather than from local state. On create it sets up the window, the
 * reward list and the buttons, then draws the views once; each SignInListData event on the
 * EventBus redraws them from the shared data. Claiming calls the reward API, shows the result
 * panel and asks UivaMainActivity to refetch the list, and that callback redraws again. Users who
 * have not paid are sent to a premium panel whose buy button opens the payment screen, and each
 * show() also fires a sign-in stats request.
 */
package app.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.UivaMainActivity
import com.quabefen.app.base.UivaActivity
import com.quabefen.app.data.SignInListData
import com.quabefen.app.data.SignInRewardResp
import com.quabefen.app.ui.home.view.TrackDialog
import com.quabefen.app.ui.pay.UivaPayHandlerActivity
import com.quabefen.http.rsp.CommonRsp

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.TimeZone

import util.GsonUtils

import network.BaseObserver

import app.signin.SignInAdapter
import app.view.ViewUtils
import app.databinding.DailyRewardDialogBinding

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SignInRewardDialog(private val activity: UivaActivity) : TrackDialog(activity) {
    private lateinit var rewardAdapter: SignInAdapter
    private lateinit var rewardLayoutManager: LinearLayoutManager
    private val binding = DailyRewardDialogBinding.inflate(LayoutInflater.from(activity))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens before the views exist. onStart checks isRegistered because
        // EventBus throws when the same subscriber registers twice, and onStop unregisters so a
        // stopped dialog gets no events.
        UivaApplication.getEventBus().register(this)
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setWindowAnimations(R.style.bottomDialogStyle)
        window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.black_60p)))
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        trackStart()
        binding.imageClose.setOnClickListener { dismiss() }
        ViewUtils.run {
            makeBold(binding.getReward)
            makeBold(binding.textReminderToBuyTitle)
            makeBold(binding.dialogGetRewardConfirm)
            applyTwoToneGradient(binding.textGetRewardContext)
            applyTwoToneGradient(binding.getPremiumDesc)
        }

        // A free tap on a list item goes straight to claiming. A paid tap claims only when the
        // data is paid and otherwise opens the premium panel.
        rewardAdapter = SignInAdapter(activity).apply {
            onFreeClick = {
                claimDailyReward()
            }
            onPaidClick = {
                onSignInClick()
            }
        }
        binding.recyclerView.adapter = rewardAdapter
        rewardLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = rewardLayoutManager

        binding.getReward.setOnClickListener {
            claimDailyReward()
        }
        // After a claim, a paid user closes the whole dialog, while an unpaid user only closes the
        // result panel and the dialog stays open.
        binding.dialogGetRewardConfirm.setOnClickListener {
            val signInData = UivaMainActivity.signInData
            if (signInData != null && signInData.paid) {
                dismiss()
            } else {
                binding.layoutGetReward.visibility = View.GONE;
            }
        }
        binding.layoutUnlockPremium.setOnClickListener {
            onSignInClick()
        }
        binding.premiumReward.setOnClickListener {
            onSignInClick()
        }
        binding.layoutGetPremium.setOnClickListener {
            binding.layoutGetPremium.visibility = View.GONE;
        }
        // An empty listener still makes these views clickable, so taps on them stop there instead
        // of reaching a clickable view behind them.
        binding.dialogGetReward.setOnClickListener {

        }
        binding.dialogGetPremium.setOnClickListener {

        }
        // Does nothing unless both the shared data and its purchase option are present. fromType
        // 23 tags this entry point, and lastDayOfYear is set to -1 before the premium panel is
        // hidden.
        binding.getPremiumBuyNow.setOnClickListener {
            val signInData = UivaMainActivity.signInData;
            if (signInData != null) {
                val option = signInData.option;
                if (option != null) {
                    UivaPayHandlerActivity.start(activity, option, fromType = 23)
                    UivaMainActivity.lastDayOfYear = -1;
                    binding.layoutGetPremium.visibility = View.GONE;
                }
            }
        }
        updateRewardViews()
    }

    override fun onStart() {
        super.onStart()
        if (!UivaApplication.getEventBus().isRegistered(this)) {
            UivaApplication.getEventBus().register(this)
        }
    }

    override fun onStop() {
        UivaApplication.getEventBus().unregister(this)
        super.onStop()
    }

    /**
     * The event is only checked for null. The views are redrawn from UivaMainActivity.signInData,
     * so the redraw shows the event's change only if the shared data was updated first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(data : SignInListData?) {
        if (data == null) {
            return
        }
        StringBuilder().append("onEventMainThread signInData ").append(GsonUtils.toJson(data))
        updateRewardViews()
    }

    /**
     * With no shared data, the list, discount and totals keep their old contents, the button falls
     * to the unlock-premium state, and no prices are bound.
     */
    private fun updateRewardViews() {
        val signInData = UivaMainActivity.signInData
        if (signInData != null) {
            rewardAdapter.updateData(signInData)
            rewardLayoutManager.scrollToPosition(signInData.focusIndex())

            val discountStr = signInData.option?.discountStr;
            if (discountStr != null) {
                binding.reminderToBuyDiscount.text = "$discountStr off"
            }
            // The totals add every item's coin_pay and vip_pay. For example, items with coin_pay
            // 10 and 20 and vip_pay 1 and 0 show 30 coins and 1.
            var coin = 0;
            var vip = 0;
            signInData.item_list?.forEach {
                coin += it.coin_pay;
                vip += it.vip_pay;
            }
            binding.textGetPremiumCoinValue.text = ViewUtils.getLocalizedString(context, R.string.uiva_string_coins_count, coin);
            binding.textGetPremiumVipsValue.text = vip.toString();
        }
        // The button is first reset to the default color and background with no icon, because the
        // last branch changes all three and a later redraw has to undo that.
        binding.getReward.setTextColor(ContextCompat.getColor(context, R.color.b1))
        binding.getReward.setBackgroundResource(R.drawable.uiva_dra_corners24dp_common_bg_selector)
        binding.getReward.setCompoundDrawablesWithIntrinsicBounds( 0 , 0  , 0  , 0 )
        val signInData1 = UivaMainActivity.signInData
        // Order matters. A claimable reward wins over the paid state, so a paid user who can still
        // claim sees an enabled receive button. Paid with nothing to claim gives a disabled
        // received button, and every other case, including no data, shows the unlock-premium
        // offer.
        if (signInData1 != null && signInData1.rewardful) {
            binding.getReward.setEnabled(true)
            binding.getReward.text = context.getString(R.string.uiva_string_sign_in_receive)
        } else if (UivaMainActivity.signInData != null && UivaMainActivity.signInData!!.paid) {
            binding.getReward.setEnabled(false)
            binding.getReward.text = context.getString(R.string.uiva_string_received);
        } else {
            binding.getReward.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding.getReward.setBackgroundResource(R.drawable.uiva_dra_corners24dp_graditen_ff4d4d_f83e63)
            binding.getReward.setCompoundDrawablesWithIntrinsicBounds(R.drawable.uiva_svg_daily_reward_unlock, 0 , 0  , 0)
            binding.getReward.setEnabled(true);
            binding.getReward.text = context.getString(R.string.uiva_string_unlock_premium_rewards)
        }


        var oPrice = UivaMainActivity.signInData?.oPrice;
        var price = UivaMainActivity.signInData?.price;
        // Stored prices are used when oPrice is non-null and price is non-empty. Otherwise the
        // option is asked for product prices and bindPrices runs in its callback; nothing is bound
        // when the data or the option is missing.
        if (oPrice != null && price != null && !TextUtils.isEmpty(price)) {
            bindPrices(oPrice, price);
        } else {
            UivaMainActivity.signInData?.option?.getGoogleProduct2({ oPrice: String, price: String -> bindPrices(oPrice, price) });
        }
    }

    /**
     * For a paid user this hands off to claimDailyReward, which does nothing when there is no
     * reward to claim.
     */
    private fun onSignInClick() {
        if (UivaMainActivity.signInData?.paid == true) {
            claimDailyReward()
        } else {
            binding.layoutGetPremium.visibility = View.VISIBLE
        }
    }

    /**
     * Every show starts a stats request, and SignInStatsObserver ignores the response.
     */
    override fun show() {
        super.show();
        observeSignInStats()
    }

    private fun observeSignInStats() {
        activity.addDisposable(
            UivaApplication.getInstance().uivaApi.signInStats()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(SignInStatsObserver())
        )
    }

    /**
     * Paid users get the unlocked title, a check mark and no discount label; other users get the
     * lock icon, the locked text and the discount label.
     */
    private fun bindPrices(oPrice: String, price: String) {
        binding.textDesc.text = context.getString(R.string.uiva_string_sign_in_desc);
        binding.getPremiumOriginalPrice.text = oPrice;
        binding.getPremiumPrice.text = price;

        if (UivaMainActivity.signInData?.paid == true) {
            binding.textReminderToBuyIcon.setImageResource(R.drawable.uiva_drawable_daily_reward_reminder_to_buy_icon)
            binding.textReminderToBuyTitle.text = context.getString(R.string.uiva_string_sign_in_unlock_title)
            binding.textReminderToBuyDesc.text = context.getString(R.string.uiva_string_sign_in_unlock_desc)
            binding.reminderToBuyDiscount.visibility = View.GONE
            binding.reminderToBuyArrow.setImageResource(R.drawable.uiva_drawable_daily_reward_paid_check)
        } else {
            binding.textReminderToBuyIcon.setImageResource(R.drawable.uiva_drawable_daily_reward_reminder_to_buy_icon_lock)
            binding.textReminderToBuyTitle.text = context.getString(R.string.uiva_string_unlock_premium_rewards)
            binding.textReminderToBuyDesc.text = context.getString(R.string.uiva_string_sign_in_lock_desc)
            binding.reminderToBuyDiscount.visibility = View.VISIBLE
            binding.reminderToBuyArrow.setImageResource(R.drawable.uiva_svg_white_arrow_end)
        }
    }

    private fun claimDailyReward() {
        val signInData = UivaMainActivity.signInData
        // Only a claimable state calls the API, which is sent the device's default time zone ID.
        // With nothing to claim, an unpaid user gets the premium panel and a paid user gets no
        // response at all.
        if (signInData != null && signInData.rewardful) {
            activity.addDisposable(
                UivaApplication.getInstance().uivaApi.getReward(TimeZone.getDefault().id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribeWith(object : BaseObserver<Any>() {
                        override fun onData(data: Any?) {
                            handleRewardResponse(data as CommonRsp<*>?)
                        }

                        private fun handleRewardResponse(data: CommonRsp<*>?) {
                           StringBuilder().append("getReward onSuccess ").append(GsonUtils.toJson(data?.data as SignInRewardResp?))
                           // A response without a reward skips the result panel but still
                           // refetches the list below.
                           var reward = (data?.data as SignInRewardResp?)?.reward;
                            if (reward != null) {
                                binding.layoutGetReward.visibility = View.VISIBLE
                                binding.textGetRewardCoinValue.text = ViewUtils.getLocalizedString(context, R.string.uiva_string_coins_count, reward.coin);
                                // The VIP row appears only for a positive vip value; zero hides
                                // it.
                                if (reward.vip > 0) {
                                    binding.layoutGetRewardVipsValue.visibility = View.VISIBLE;
                                    binding.textGetRewardVipsValue.text = reward.vip.toString()
                                } else {
                                    binding.layoutGetRewardVipsValue.visibility = View.GONE;
                                }

                                if (reward.paid) {
                                    binding.textGetRewardContext.text = context.getString(R.string.uiva_string_sign_in_normal_and_advanced);
                                } else {
                                    binding.textGetRewardContext.text = context.getString(R.string.uiva_string_sign_in_normal);
                                }
                            };
                            // The refetch updates the shared data, and its callback redraws so the
                            // button and prices match the new state.
                            UivaMainActivity.fetchSignInList {
                                updateRewardViews()
                            }
                        }
                    })
            )
        } else if (UivaMainActivity.signInData?.paid != true) {
            binding.layoutGetPremium.visibility = View.VISIBLE
        }
    }
}
