package com.quabefen.app

import android.os.Bundle
import android.view.View
import app.call.AppPreferences
import app.databinding.MainActivityBinding
import app.discover.DiscoverPagerAdapter
import app.ui.dialog.SignInRewardDialog
import com.quabefen.app.base.UivaActivity
import com.quabefen.app.data.OperationalActivityVo
import com.quabefen.app.data.SignInListData
import com.quabefen.app.data.SignInListResp
import com.quabefen.app.data.event.UivaEventChatSnapUnreadCountChanged
import com.quabefen.app.data.event.UivaEventDiscoverAutoRefresh
import com.quabefen.app.data.event.UivaEventGetVipRecharge
import com.quabefen.app.data.event.UivaEventLotteryActivityChange
import com.quabefen.app.data.event.UivaEventVIPSuccess
import com.quabefen.app.socket.model.ChatBoxSyncDone
import com.quabefen.app.socket.model.SnapSyncDone
import com.quabefen.app.ui.chat.SnapManager
import com.quabefen.http.rsp.CommonRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import network.BaseObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar
import java.util.TimeZone

/**
 * Main screen: DiscoverPagerAdapter's four tabs (discover, match, messages, profile) switched by
 * the bottom bar, the unread badge on the message tab, the daily sign-in entry and the lottery or
 * first-charge float.
 */
class UivaMainActivity : UivaActivity() {
    private lateinit var binding: MainActivityBinding
    private lateinit var tabBars: List<View>
    private lateinit var tabIcons: List<View>

    /**
     * Region index picked on the discover tab. The floating entries show only on the first one.
     */
    private var hiddenDepth = 0

    /**
     * True while the discover tab's region panel is open: the floating entries would cover its rows.
     */
    private var regionPanelOpen = false

    /**
     * Only the operational activities fetched when the screen opens may pop their panel up on
     * their own; later refreshes rebind the float quietly.
     */
    private var firstActivityLoad = true

    /**
     * The activity the float is bound to, or null when the server lists none.
     */
    private var operationalActivity: OperationalActivityVo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        tabBars = listOf(binding.homeBar, binding.feedBar, binding.msgBar, binding.profileBar)
        tabIcons = listOf(binding.homeBarIcon, binding.videoBarIcon, binding.msgBarIcon, binding.profileBarIcon)
        // The bottom bar is the only way to switch tabs.
        binding.mainViewPager.isUserInputEnabled = false
        binding.mainViewPager.adapter = DiscoverPagerAdapter(this)
        tabBars.forEachIndexed { index, bar ->
            bar.setOnClickListener { onTabClick(index) }
        }
        selectTab(0)

        binding.msgTips.visibility = View.GONE
        binding.imageDailyBarClick.setOnClickListener { openSignIn() }
        binding.textDailyBarClick.setOnClickListener { openSignIn() }
        updateSignInEntry()
        binding.lotteryLay.visibility = View.GONE
        loadOperationalActivity()
    }

    override fun onResume() {
        super.onResume()
        isForeground = true
        refreshUnreadCount()
        checkDailySignIn()
    }

    override fun onPause() {
        super.onPause()
        isForeground = false
    }

    override fun onDestroy() {
        binding.lotteryLay.releaseResources()
        super.onDestroy()
    }

    /**
     * Tapping the discover tab while it is shown reloads the discover list.
     */
    private fun onTabClick(index: Int) {
        if (index == 0 && binding.mainViewPager.currentItem == 0) {
            UivaApplication.getEventBus().post(UivaEventDiscoverAutoRefresh())
        }
        selectTab(index)
    }

    private fun selectTab(index: Int) {
        binding.mainViewPager.setCurrentItem(index, false)
        tabBars.forEachIndexed { i, bar -> bar.isSelected = i == index }
        tabIcons.forEachIndexed { i, icon -> icon.isSelected = i == index }
        updateSignInEntry()
        updateLotteryVisibility()
    }

    /**
     * The floating entries show on the discover tab alone: on the other tabs they would cover
     * controls (Start matching, the profile's rows).
     */
    private fun entriesShown() = binding.mainViewPager.currentItem == 0 && hiddenDepth == 0 && !regionPanelOpen

    /**
     * Called by the discover tab with the index of the region it shows.
     */
    fun updateHiddenDepth(depth: Int) {
        hiddenDepth = depth
        updateSignInEntry()
        updateLotteryVisibility()
    }

    /**
     * Called by the discover tab when its region panel opens or closes.
     */
    fun updateRegionPanel(open: Boolean) {
        regionPanelOpen = open
        updateSignInEntry()
        updateLotteryVisibility()
    }

    // ======================== Unread badge ========================

    private fun refreshUnreadCount() {
        addDisposable(
            SnapManager.unreadCountObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ count -> showUnreadCount(count) }, { it.printStackTrace() })
        )
    }

    private fun showUnreadCount(count: Int) {
        if (count > 0) {
            binding.msgTips.text = count.toString()
            binding.msgTips.visibility = View.VISIBLE
        } else {
            binding.msgTips.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UivaEventChatSnapUnreadCountChanged) {
        refreshUnreadCount()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChatBoxSyncDone) {
        refreshUnreadCount()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SnapSyncDone) {
        refreshUnreadCount()
    }

    // ======================== Daily sign-in ========================

    /**
     * Once a day the sign-in list is fetched, and the dialog opens by itself when a reward is
     * waiting. SignInRewardDialog resets lastDayOfYear after a purchase so the next resume
     * fetches again.
     */
    private fun checkDailySignIn() {
        if (!UivaApplication.getInstance().isLoggedIn) {
            return
        }
        val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        if (lastDayOfYear == today) {
            return
        }
        lastDayOfYear = today
        addDisposable(fetchSignInList {
            if (signInData?.rewardful == true && isForeground && !isFinishing) {
                SignInRewardDialog(this).show()
            }
        })
    }

    private fun openSignIn() {
        if (signInData != null) {
            SignInRewardDialog(this).show()
            return
        }
        addDisposable(fetchSignInList {
            if (!isFinishing) {
                SignInRewardDialog(this).show()
            }
        })
    }

    /**
     * The entry shows once sign-in data exists: animated while a reward waits, still otherwise.
     */
    private fun updateSignInEntry() {
        val data = signInData
        val shown = data != null && entriesShown()
        val visibility = if (shown) View.VISIBLE else View.GONE
        binding.imageDailyBarClick.visibility = visibility
        binding.textDailyBarClick.visibility = visibility
        binding.pagDailyBar.visibility = if (shown && data!!.rewardful) View.VISIBLE else View.GONE
        binding.imageDailyBar.visibility = if (shown && !data!!.rewardful) View.VISIBLE else View.GONE
    }

    /**
     * Posted by fetchSignInList, also after a claim in SignInRewardDialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(data: SignInListData) {
        updateSignInEntry()
    }

    // ======================== Lottery and first charge ========================

    private fun loadOperationalActivity() {
        if (!UivaApplication.getInstance().isLoggedIn) {
            return
        }
        addDisposable(
            UivaApplication.getInstance().uivaApi.getOperationalActivity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : BaseObserver<CommonRsp<Map<String, List<OperationalActivityVo>>>>() {
                    override fun onData(data: CommonRsp<Map<String, List<OperationalActivityVo>>>) {
                        if (data.code == 0) {
                            bindOperationalActivity(data.data?.values?.flatten()?.firstOrNull())
                        }
                    }
                })
        )
    }

    /**
     * No activity hides the float. A lottery pops its panel up by itself only until it has been
     * shown once.
     */
    private fun bindOperationalActivity(activity: OperationalActivityVo?) {
        val reload = firstActivityLoad
        firstActivityLoad = false
        operationalActivity = activity
        updateLotteryVisibility()
        if (activity == null) {
            binding.lotteryLay.releaseResources()
            return
        }
        val lottery = activity.lottery
        val shownBefore = activity.isLottery && lottery != null && AppPreferences.getLotteryShown(lottery.id)
        binding.lotteryLay.bindActivity(activity, reload && !shownBefore)
    }

    private fun updateLotteryVisibility() {
        binding.lotteryLay.visibility =
            if (operationalActivity != null && entriesShown()) View.VISIBLE else View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UivaEventLotteryActivityChange) {
        loadOperationalActivity()
    }

    // ======================== VIP ========================

    /**
     * A VIP purchase has gone through and the user is synced: the profile screens redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UivaEventVIPSuccess) {
        UivaApplication.getEventBus().post(UivaEventGetVipRecharge())
    }

    companion object {
        /**
         * The sign-in list fetched last, shared with SignInRewardDialog.
         */
        var signInData: SignInListData? = null

        /**
         * Day of year on which the sign-in list was last fetched on resume; -1 fetches again.
         */
        var lastDayOfYear = -1

        /**
         * True while the main screen is resumed. The application clears it when the app goes to
         * the background.
         */
        var isForeground = false

        /**
         * Fetches sign_in/list for the device's time zone. On success signInData is replaced,
         * posted on the bus for open dialogs, and onLoaded runs. The caller owns the Disposable.
         */
        fun fetchSignInList(onLoaded: () -> Unit): Disposable {
            return UivaApplication.getInstance().uivaApi.signInList(TimeZone.getDefault().id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : BaseObserver<CommonRsp<SignInListResp>>() {
                    override fun onData(data: CommonRsp<SignInListResp>) {
                        val resp = data.data
                        if (data.code == 0 && resp != null) {
                            signInData = resp.sign_in
                            UivaApplication.getEventBus().post(resp.sign_in)
                            onLoaded()
                        }
                    }
                })
        }
    }
}
