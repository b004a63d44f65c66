/*
 * Shows a full-screen pager of one user's profile media together with that user's profile details
 * and actions: follow or unfollow, chat, call, block or unblock, and report. `start` writes three
 * intent extras: the media list, the start index and the user as JSON. `onCreate` reads them back,
 * builds the pager and its indicator first, then parses the user and fills the header. Each server
 * action runs on the io scheduler, delivers on the main thread and is registered through
 * `addDisposable`. Responses change the shared `user` field and the follow button's selected
 * state, and blocking closes the screen and posts a block-sync event.
 */
package com.quabefen.app.ui.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import me.nereo.multi_image_selector.bean.MISImageBean
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.UivaPageRouter
import com.quabefen.app.base.UivaActivity
import com.quabefen.app.base.view.LineNavigator
import com.quabefen.app.data.FollowResp
import com.quabefen.app.data.User
import com.quabefen.app.data.event.UivaEventBlockSync
import com.quabefen.base.dlg.FcRCDlg
import com.quabefen.http.rsp.CommonRsp

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import app.coin.ImagePagerAdapter
import dialog.ActionSheetDialog
import app.databinding.WallMediaBinding
import dialog.ConfirmDialog
import screen.ScreenUtils
import image.ImageLoader
import util.GsonUtils
import navbar.NavBarHelper
import network.BaseObserver
import statusbar.StatusBarHelper
import app.call.IndicatorPagerBinder
import app.thread.ThreadUtils
import app.view.ViewUtils

import java.util.ArrayList
import java.util.HashMap

class UivaWallMediaActivity : UivaActivity() {

    private lateinit var binding: WallMediaBinding
    private lateinit var mediaAdapter: ImagePagerAdapter
    /**
     * Start page taken from the intent and passed to both the pager and the indicator; no code
     * here changes it when the user swipes.
     */
    private var currentIndex = 0
    /**
     * Stays null when the JSON extra is missing or empty. Every click handler checks it first, so
     * the action buttons then do nothing.
     */
    private var user: User? = null
    /**
     * Created on first use and reused for every later block confirmation, then cancelled and
     * cleared in onDestroy.
     */
    private var blockDialog: ConfirmDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WallMediaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both steps write into `binding`, so they must follow the inflate above. The click
        // listeners read `user` only when tapped, so they can be set before the user is parsed.
        setupViews()
        readUserFromIntent()
    }

    private fun setupViews() {
        // 适配数据
        val mediaData: ArrayList<MISImageBean>? = intent.getParcelableArrayListExtra("profile_wall_data")
        currentIndex = intent.getIntExtra("profile_wall_index", 0)
        // A missing extra becomes an empty list, so the adapter never receives null.
        val data = mediaData ?: arrayListOf()
        mediaAdapter = ImagePagerAdapter(this, data)
        binding.viewPager.adapter = mediaAdapter
        // Passing false jumps straight to the start page with no scroll animation.
        binding.viewPager.setCurrentItem(currentIndex, false)

        // toolbar back
        binding.toolbarBack.setOnClickListener {
            finish()
        }
        binding.toolbarEdit.setOnClickListener {
            showMoreMenu()
        }
        binding.followView.setOnClickListener {
            // The follow button goes through toggleFollow, which either asks to confirm an
            // unfollow or follows at once.
            user?.takeIf {
                true
            }?.let { toggleFollow(it) }
        }
        binding.msgView.setOnClickListener {
            user?.let { UivaPageRouter.openChat(this, it.uid) }
        }
        binding.callView.setOnClickListener {
            user?.takeIf {
                true
            }?.let { UivaPageRouter.routeCall(this, it, 2, 9) }
        }

        // indicator
        setupIndicator()

        // StatusBar 避让
        StatusBarHelper.fitStatusBar(this, binding.toolbar)

        // navigate bar
        if (NavBarHelper.hasNavigationBar(this)) {
            val navBarHeight = NavBarHelper.getNavigationBarHeight(this)
            val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            // Adds the navigation bar height on top of whatever bottom margin the layout already
            // has, so content is not hidden behind the bar.
            layoutParams.bottomMargin += navBarHeight
        }
    }

    private fun setupIndicator() {
        val indicator = LineNavigator(this)
        // Runs first because it reads the adapter's item count to set the indicator margins and
        // the stroke width before the other properties are applied.
        configureNavigator(indicator)

        val adapter = mediaAdapter
        // One marker per media item, so an empty list gives an indicator with no markers.
        indicator.setCircleCount(adapter.itemCount)
        indicator.setCircleColor(getColor(R.color.white))
        indicator.setIndicatorColor(getColor(R.color.white_20p))
        indicator.setCircleSpacing(dpToPixels(6f))
        indicator.setCurrentIndex(currentIndex)
        binding.indicator.setNavigator(indicator)
        // After this call the binder keeps the indicator's highlighted marker in step with pager
        // swipes.
        IndicatorPagerBinder.bindIndicator(binding.indicator, binding.viewPager)
    }

    private fun readUserFromIntent() {
        val userJson = intent.getStringExtra("profile_user_json")
        // isEmpty treats both null and "" as absent, so a missing extra leaves `user` null and
        // bindUser returns at once.
        if (!TextUtils.isEmpty(userJson)) {
            user = GsonUtils.parseString(userJson, User::class.java) as User?
        }
        bindUser()
    }

    private fun bindUser() {
        val user = user ?: return
        binding.nameText.text = user.nick_name
        // A zero in either field hides the whole line; for example, height 170 with weight 0 is
        // hidden.
        if (user.height == 0 || user.weight == 0) {
            binding.heightWeightView.visibility = View.GONE
        } else {
            binding.heightWeightView.visibility = View.VISIBLE
            binding.heightWeightView.text =
                getString(R.string.uiva_string_height_weight_plus, user.height, user.weight)
        }
        user.onlineStatus?.let {
            binding.onlineView.setProfileStatus(it)
        }
        // Hidden first so the country row only appears when the user has a country object.
        binding.countryLayout.visibility = View.GONE
        val country = user.country
        if (country != null) {
            binding.countryLayout.visibility = View.VISIBLE
            ImageLoader.loadImage(country.icon, binding.countryView, dpToPixels(16f), dpToPixels(16f))
            binding.countryText.text = country.name
        }
        if (TextUtils.isEmpty(user.signature)) {
            binding.signatureView.visibility = View.GONE
        } else {
            binding.signatureView.visibility = View.VISIBLE
            binding.signatureView.text = user.signature
        }
        // Whether the price row shows is decided by the application-level rule for this price
        // value.
        if (UivaApplication.getInstance().canShowChatPrice(user.chatPrice)) {
            binding.priceLay.visibility = View.VISIBLE
            binding.price.text = user.chatPrice.toString()
        } else {
            binding.priceLay.visibility = View.GONE
        }
        // The follow button's selected state mirrors isFollowed, and both follow responses set it
        // again after a change.
        binding.followView.isSelected = user.isFollowed
    }

    /**
     * Builds the sheet from parallel data: labels in a list, and click handlers keyed by each
     * label's position. With a null user the sheet has no entries besides cancel.
     */
    private fun showMoreMenu() {
        val items: ArrayList<String> = ArrayList()
        val listeners: HashMap<Int, View.OnClickListener> = HashMap()
        val currentUser = user
        if (currentUser != null) {
            // The first entry's label flips between removing from the blacklist and blocking,
            // depending on the current local block flag.
            val blackText = if (currentUser.isBuddyBlocked) {
                R.string.uiva_string_move_out_black_list
            } else {
                R.string.uiva_string_block
            }
            items.add(getString(blackText))
            // items.size - 1 is the index just added, so the block entry gets key 0 and the report
            // entry key 1.
            listeners[items.size - 1] = View.OnClickListener {
                toggleBlock(currentUser)
            }
            items.add(getString(R.string.uiva_string_report))
            listeners[items.size - 1] = View.OnClickListener {
                showReportMenu(currentUser.uid)
            }
        }
        val dialog = ActionSheetDialog(
            null,
            null,
            getString(R.string.uiva_string_cancel),
            items.toTypedArray<String>(),
            null,
            this,
            ActionSheetDialog.ActionSheetStyle.ActionSheet
        ) { _, index ->
            listeners[index]?.onClick(null)
        }
        dialog.show()
    }

    private fun showReportMenu(uid: Long) {
        val dialog = ActionSheetDialog(
            null,
            null,
            getString(R.string.uiva_string_cancel),
            arrayOf<String>(
                getString(R.string.uiva_string_report_saorao),
                getString(R.string.uiva_string_report_cheat),
                getString(R.string.uiva_string_report_sex),
                getString(R.string.uiva_string_report_iligal),
                getString(R.string.uiva_string_report_other)
            ),
            null,
            this,
            ActionSheetDialog.ActionSheetStyle.ActionSheet
        ) { _, index ->
            if (index >= 0 && index < 4) {
                reportUser(uid, index, "")
            } else if (index == 4) {
                showReportDialog(uid)
            }
        }
        dialog.show()
    }

    private fun toggleBlock(user: User) {
        // Unblocking goes straight to the server, while blocking first asks for confirmation.
        if (user.isBuddyBlocked) {
            unblockUser(user.uid)
        } else {
            showBlockConfirm(user.uid)
        }
    }

    private fun toggleFollow(user: User) {
        // An unfollow asks for confirmation first, while a follow request is sent at once.
        if (user.isFollowed) {
            showUnfollowConfirm(user)
            return
        }
        addDisposable(UivaApplication.getInstance().uivaApi.follow(user.uid)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : BaseObserver<Any>() {
                override fun onData(data: Any?) {
                    val resp: CommonRsp<FollowResp> = data as CommonRsp<FollowResp>
                    if (resp.code == 0 && resp.data != null) {
                        // Stores the follow state the server returned, then drives the button from
                        // the stored field rather than from the response.
                        this@UivaWallMediaActivity.user?.isFollowed = resp.data!!.follow
                        binding.followView.isSelected = this@UivaWallMediaActivity.user!!.isFollowed
                        // After a successful change the application re-syncs the signed-in user's
                        // info in the background.
                        UivaApplication.getApplicationInstance().syncUserInfoSilently()
                    }
                }

                override fun onFailure(msg: String) {
                }

                override fun onEnd() {
                    super.onEnd()
                }
            }))
    }

    private fun showUnfollowConfirm(user: User) {
        val dialog = ConfirmDialog(this)
        dialog.setContentText(getString(R.string.uiva_string_confirm_unfollow))
        dialog.setConfirmText(getString(R.string.uiva_string_ok))
        // The dialog is passed on so FollowSubscriber dismisses it in onEnd, once the request
        // finishes rather than on the tap.
        dialog.setOnConfirmListener { v: View? ->
            unfollowUser(user, dialog)
        }
        dialog.show()
    }

    private fun unfollowUser(user: User, dialog: ConfirmDialog) {
        addDisposable(UivaApplication.getInstance().uivaApi.unFollow(user.uid)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(FollowSubscriber(user, this, dialog)))
    }

    private fun blockUser(uid: Long) {
        addDisposable(UivaApplication.getInstance().uivaApi.block(uid)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : BaseObserver<Any>() {
                override fun onData(data: Any?) {
                    val resp: CommonRsp<Any> = data as CommonRsp<Any>
                    // On code 0 the local copy is marked blocked and its follow value is set to 0.
                    // Other codes leave it unchanged.
                    if (resp.code == 0) {
                        user?.let {
                            it.blockManualy(true)
                        }
                        user?.let {
                            it.follow = 0
                        }
                    }
                }

                override fun onFailure(msg: String) {
                }

                override fun onEnd() {
                    super.onEnd()
                    // onEnd closes the screen and posts the block-sync event whatever code onData
                    // saw.
                    finish()
                    UivaApplication.getEventBus().post(UivaEventBlockSync())
                }
            }))
    }

    private fun unblockUser(uid: Long) {
        addDisposable(UivaApplication.getInstance().uivaApi.unBlock(uid)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : BaseObserver<Any>() {
                override fun onData(data: Any?) {
                    val resp: CommonRsp<Any> = data as CommonRsp<Any>
                    if (resp.code == 0) {
                        // Only the local flag changes, so the next time the menu opens its first
                        // entry reads "block" again.
                        user?.blockManualy(false)
                    }
                }

                override fun onFailure(msg: String) {
                }

                override fun onEnd() {
                    super.onEnd()
                }
            }))
    }

    private fun showBlockConfirm(uid: Long) {
        // The dialog is reused, but the confirm listener is replaced on each call, so the uid it
        // blocks is always the latest one passed in.
        if (blockDialog == null) {
            blockDialog = ConfirmDialog(this)
        }
        blockDialog!!.setContentText(getString(R.string.uiva_string_block_confirm))
        blockDialog!!.setConfirmText(getString(R.string.uiva_string_ok))
        blockDialog!!.setOnConfirmListener { v: View? ->
            blockDialog!!.dismiss()
            blockUser(uid)
        }
        blockDialog!!.show()
    }

    private fun showReportDialog(uid: Long) {
        val dialog = FcRCDlg(this)
        dialog.setTitleText(getString(R.string.uiva_string_report_reason))
        dialog.setInputVisible(true)
        dialog.setOkButton(
            getString(R.string.uiva_string_submit),
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val input = dialog.getInput()
                    // Empty input leaves the dialog open and sends nothing.
                    if (TextUtils.isEmpty(input)) {
                        return
                    }
                    dialog.dismiss()
                    // Reason 4 matches the "other" entry's index in showReportMenu.
                    reportUser(uid, 4, input!!)
                }
            })
        dialog.show()
    }

    private fun reportUser(uid: Long, reason: Int, content: String?) {
        addDisposable(UivaApplication.getInstance().uivaApi.reportUser(uid, reason, content)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : BaseObserver<Any>() {
                override fun onData(data: Any?) {
                    val commonRsp: CommonRsp<Void> = data as CommonRsp<Void>
                    showResponseMessage(commonRsp)
                }

                override fun onEnd() {
                    super.onEnd()
                    // When a report's observer ends, the reported user is blocked whenever `user`
                    // is non-null. This in turn finishes the activity and posts the block-sync
                    // event.
                    user?.let { u ->
                            blockUser(u.uid)
                    }
                }
            }))
    }

    /**
     * Example at 3 px per dp on a 1080 px screen: totalWidth = 1080 - 96 = 984. With 3 items, 3 ×
     * (180 + 18) = 594 and remainWidth = 390, so each side margin is 195 + 48 = 243 and the stroke
     * is 180. With 6 items, 1188 exceeds 984, so the stroke becomes (984 - 108) / 6 = 146.
     */
    private fun configureNavigator(indicator: LineNavigator) {
        val indicatorParams = binding.indicator.layoutParams!!
        val horizontalMargin = dpToPixels(16f).toInt()
        ViewUtils.setMarginStartCompat(indicatorParams, horizontalMargin)
        ViewUtils.setMarginEndCompat(indicatorParams, horizontalMargin)

        val circleWidth = dpToPixels(60f).toInt()
        val circleSpacing = dpToPixels(6f).toInt()
        // The 32 dp taken off matches the two 16 dp side margins set just above.
        val totalWidth = ScreenUtils.getScreenWidth() - dpToPixels(32f).toInt()
        val totalCircleWidth = mediaAdapter.itemCount * (circleWidth + circleSpacing)
        val remainWidth = totalWidth - totalCircleWidth

        if (remainWidth > 0) {
            val extraMargin = remainWidth / 2 + dpToPixels(16f).toInt()
            ViewUtils.setMarginStartCompat(indicatorParams, extraMargin)
            ViewUtils.setMarginEndCompat(indicatorParams, extraMargin)
            indicator.setStrokeWidth(dpToPixels(60f).toInt())
        } else {
            val circleCount = mediaAdapter.itemCount
            indicator.setStrokeWidth((totalWidth - circleSpacing * circleCount) / circleCount)
        }
    }

    /**
     * When total is positive the label shows the formatted position, or the formatted total while
     * the position is still 0 or below. A total of 0 or less hides the label.
     */
    fun updateVideoProgress(positioin: Long, total: Long) {
        StringBuilder().append(UivaWallMediaActivity::class.java.getSimpleName())
            .append(" updateVideoProgress positioin:").append(positioin).append("  total :").append(total)
            .append(" and ").append(ThreadUtils.formatDuration(total))
        if (total > 0) {
            binding.videoPosition.setVisibility(View.VISIBLE)
            if (positioin > 0) {
                binding.videoPosition.setText(ThreadUtils.formatDuration(positioin))
            } else {
                binding.videoPosition.setText(ThreadUtils.formatDuration(total))
            }
        } else {
            binding.videoPosition.setVisibility(View.GONE)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops the reused dialog from outliving the activity's window, and
        // clearing the field drops the reference.
        if (blockDialog != null) {
            blockDialog!!.cancel()
        }
        blockDialog = null
    }

    /**
     * Handles the unfollow response. In the shown call path the `user` passed in is the activity's
     * own field object, so writing isFollowed on it and then reading activity.user gives the same
     * value for the button.
     */
    private class FollowSubscriber(
        private val user: User,
        private val activity: UivaWallMediaActivity,
        private val dialog: ConfirmDialog
    ) : BaseObserver<Any>() {
        override fun onData(data: Any?) {
            val resp: CommonRsp<FollowResp> = data as CommonRsp<FollowResp>
            if (resp.code == 0 && resp.data != null) {
                user.isFollowed = resp.data!!.follow
                activity.binding.followView.isSelected = activity.user!!.isFollowed
                UivaApplication.getApplicationInstance().syncUserInfoSilently()
                // After a successful unfollow the activity is also asked to show the prompt tagged
                // with this string.
                activity.showTrackPrompt("cne_follow")
            }
        }

        override fun onFailure(msg: String) {
        }

        override fun onEnd() {
            super.onEnd()
            // The confirm dialog stays open until the request finishes, and is dismissed here.
            dialog.dismiss()
        }

    }

    companion object {
        /**
         * The extra keys written here must match those read in setupViews and readUserFromIntent.
         * The user travels as a JSON string and is parsed back into a new object.
         */
        fun start(context: Context, user: User, mediaData: ArrayList<Parcelable>, startIndex: Int) {
            val intent = Intent(context, UivaWallMediaActivity::class.java)
            intent.putExtra("profile_wall_data", mediaData)
            intent.putExtra("profile_wall_index", startIndex)
            val userJson = GsonUtils.toJson(user)
            intent.putExtra("profile_user_json", userJson)
            context.startActivity(intent)
            if (context is Activity) {
                // overridePendingTransition(0, 0) turns off the open animation. It is only
                // available on an Activity, so other contexts start with the default transition.
                context.overridePendingTransition(0, 0)
            }
        }
    }

}
