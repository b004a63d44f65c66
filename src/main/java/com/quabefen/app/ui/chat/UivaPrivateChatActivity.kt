/*
 * Hosts a one-to-one chat screen. onCreate finds the chat box by the id passed in the intent,
 * works out the other user, and embeds a PrivateChatFragment, which may open at a given Snap. The
 * toolbar's right button opens an action sheet to follow or unfollow, block or unblock, and
 * report. Each of these calls the app API through RxJava on the io scheduler, handles the result
 * on the main thread, and registers the subscription with addDisposable. EventBus subscribers on
 * the main thread keep the online status, title and read state current. The chat is marked read on
 * creation, on exit, and whenever a sync adds snaps while the screen is resumed.
 */
package com.quabefen.app.ui.chat

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import app.call.StartupHelper
import app.thread.ThreadUtils
import app.databinding.PrivateChatActivityBinding
import app.message.ImRequests
import app.message.OnlineStatusManager
import stat.StatTracker
import org.greenrobot.eventbus.Subscribe
import chatbox.store.ChatBoxManager
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.base.UivaActivity
import com.quabefen.app.data.ChatBox
import com.quabefen.app.data.ChatJsonMessage
import com.quabefen.app.data.FollowResp
import com.quabefen.app.data.OnlineStatus
import com.quabefen.app.data.Snap
import com.quabefen.app.data.User
import com.quabefen.app.data.event.UivaEventChatBoxRemove
import com.quabefen.app.data.event.UivaEventChatDisplayNameChanged
import com.quabefen.app.data.event.UivaEventChatSnapUnreadCountChanged
import com.quabefen.app.data.event.UivaEventOnlineStatusSync
import com.quabefen.app.data.event.UivaEventProfileFollowedChanged
import com.quabefen.app.socket.model.SnapSyncDone
import com.quabefen.app.ui.call.UivaGiftPlayerActivity
import com.quabefen.base.dlg.FcRCDlg
import com.quabefen.http.rsp.CommonRsp
import statusbar.StatusBarHelper
import dialog.ConfirmDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.BaseObserver
import dialog.ActionSheetDialog
import org.greenrobot.eventbus.ThreadMode
import navbar.NavBarHelper
import util.EmptyObserver
import util.GsonUtils

class UivaPrivateChatActivity : UivaActivity() {

    private lateinit var binding: PrivateChatActivityBinding
    /**
     * Set in onCreate from the intent key; every method reading it relies on onCreate having got
     * past the lookup.
     */
    private lateinit var chatBox: ChatBox
    /**
     * The other participant, found from the chat box with the own uid. While it is null, the
     * status label is not updated and the action sheet gets no actions.
     */
    private var user: User? = null

    private lateinit var fragment: PrivateChatFragment
    /**
     * Shared by block confirmations and cancelled in onDestroy.
     */
    private var confirmDialog: ConfirmDialog? = null
    /**
     * The status last chosen by updateOnlineStatus and returned by getOnlineStatus.
     */
    private var onlineStatus: OnlineStatus? = null
    /**
     * The chat box id from the intent, or 0 when the extra is absent; it is also sent with the
     * resume stat event.
     */
    private var chatBoxKey: Long = 0

    /**
     * Asks the server to unblock the user. Only a response code of 0 marks the local user as
     * unblocked; a failure leaves the local state unchanged. subscribeOn still runs the request on
     * the io scheduler even though it comes after observeOn.
     */
    private fun unblockUser(uid: Long) {
        addDisposable(
            UivaApplication.getInstance().uivaApi.unBlock(uid) 
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : BaseObserver<Any>() {
                    override fun onFailure(msg: String) {
                    }

                    override fun onEnd() {
                        super.onEnd()

                    }

                    override fun onData(variable: Any) {
                        val rsp: CommonRsp<*> = variable as CommonRsp<*>

                        if (rsp.code == 0) {
                            this@UivaPrivateChatActivity.user?.blockManualy(false)
                        }

                    }
                })
        )
    }

    /**
     * Prefers the application-wide status cached for the user's uid and falls back to the status
     * carried on the User; with neither, the label is hidden. Busy is checked before online, so a
     * status that is both shows as busy.
     */
    private fun updateOnlineStatus() {
        if (user != null) {
            onlineStatus = UivaApplication.getApplicationInstance().getOnlineStatus(user!!.uid)
            if (onlineStatus == null) {
                onlineStatus = user!!.onlineStatus
            }
            StringBuilder().append("UivaPrivateChatActivity updateUserOnlineStatus ").append(onlineStatus)
            if (onlineStatus == null) {
                binding.onlineStatus.visibility = View.GONE
                return
            }
            binding.onlineStatus.visibility = View.VISIBLE

            onlineStatus?.let {
                if (it.isBusy()) {
                    binding.onlineStatus.setText(R.string.uiva_string_busy)
                    binding.onlineStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.uiva_drawable_ic_chat_detail_status_busy, 0, 0, 0)
                } else if (it.isOnline) {
                    binding.onlineStatus.setText(R.string.uiva_string_online)
                    binding.onlineStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.uiva_drawable_ic_chat_detail_status_online, 0, 0, 0)
                } else {
                    // An offline status hides the label, although the offline icon and text are
                    // still set on it.
                    binding.onlineStatus.visibility = View.GONE
                    binding.onlineStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.uiva_drawable_ic_chat_detail_status_offline, 0, 0, 0)
                    binding.onlineStatus.setText(R.string.uiva_string_off_line)
                }

            }
        }
    }

    /**
     * Takes the new isFollowed value from the server's FollowResp.follow instead of assuming
     * false. The dialog is dismissed in onEnd, not in onData, so it closes even when the code is
     * non-zero or the data is null.
     */
    private fun unfollowUser(user: User, dialog: ConfirmDialog) {
        addDisposable(
            UivaApplication.getInstance().uivaApi.unFollow(user.uid) 
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : BaseObserver<Any>() {
                    override fun onFailure(msg: String) {}

                    override fun onData(variable: Any) {
                        val result = variable as CommonRsp<*>
                        if (result.code == 0 && result.data != null) {
                            this@UivaPrivateChatActivity.user?.isFollowed = (result.data as FollowResp).follow
                            UivaApplication.getEventBus().post(UivaEventProfileFollowedChanged())
                        }
                    }

                    override fun onEnd() {
                        super.onEnd()
                        dialog.dismiss()
                    }
                })
        )
    }

    /**
     * Posts the chat box removal before sending the request, so listeners drop this chat whatever
     * the server replies. onEnd finishes the activity. A code of 0 marks the user as blocked and
     * not followed locally.
     */
    private fun blockUser(uid: Long) {
        UivaApplication.getEventBus().post(UivaEventChatBoxRemove(chatBox))
        addDisposable(
            UivaApplication.getInstance().uivaApi.block(uid) 
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : BaseObserver<Any>() {
                    override fun onFailure(msg: String) {
                    }

                    override fun onEnd() {
                        super.onEnd()
                        finish()
                    }

                    override fun onData(variable: Any) {
                        val rsp: CommonRsp<*> = variable as CommonRsp<*>

                        if (rsp.code == 0) {
                            this@UivaPrivateChatActivity.user?.blockManualy(true)
                            this@UivaPrivateChatActivity.user?.isFollowed = false
                        }

                    }
                })
        )
    }

    /**
     * Works as a toggle: when isBuddyOfMe is set, it asks to unfollow instead of following, which
     * matches the label chosen in showMoreActions. After a successful follow, it takes the flag
     * from the response, syncs the own user info in the background, posts the follow change and
     * shows the "cne_follow" prompt.
     */
    private fun followUser(user: User) {
        if (user.isBuddyOfMe) {
            showUnfollowConfirm(user)
            return
        }
        addDisposable(
            UivaApplication.getInstance().uivaApi.follow(user.uid) 
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : BaseObserver<Any>() {
                    override fun onFailure(msg: String) {}

                    override fun onData(variable: Any) {
                        val result = variable as CommonRsp<*>
                        if (result.code == 0 && result.data != null) {
                            this@UivaPrivateChatActivity.user?.isFollowed = (result.data as FollowResp).follow
                            UivaApplication.getApplicationInstance().syncUserInfoSilently()
                            UivaApplication.getEventBus().post(UivaEventProfileFollowedChanged())
                            showTrackPrompt("cne_follow")
                        }
                    }

                    override fun onEnd() {
                        super.onEnd()
                    }
                })
        )
    }

    /**
     * Adds the navigation bar height to the root's bottom margin so the content stays above the
     * bar. For example, a bar of 126 px on a margin of 0 gives 126. It runs after setContentView,
     * when the root has layout params that can be cast to MarginLayoutParams.
     */
    private fun initView() {
        if (NavBarHelper.hasNavBar(this)) {
            val navBarHeight = NavBarHelper.getNavBarHeight(this)
            val mLayoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            mLayoutParams.bottomMargin += navBarHeight
        }
    }

    /**
     * Removes the chat box from listeners, then sends the report. onEnd calls blockUser, so each
     * report also blocks the user, and blockUser's own onEnd then finishes the activity.
     * reportType is the sheet position from 0 to 4, and reason is empty except for type 4.
     */
    private fun reportUser(uid: Long, reportType: Int, reason: String) {
        UivaApplication.getEventBus().post(UivaEventChatBoxRemove(chatBox))
        addDisposable(
            UivaApplication.getInstance().uivaApi.reportUser(uid, reportType, reason) 
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : BaseObserver<Any>() {
                    override fun onData(variable: Any) {
                       hasError(variable as CommonRsp<*>)
                    }

                    override fun onEnd() {
                        super.onEnd()
                        blockUser(uid)
                    }
                })
        )
    }

    /**
     * Creates the shared dialog on first use and reuses it afterwards. Each call sets a new OK
     * listener that captures that call's userId, dismisses the dialog and then blocks.
     */
    private fun showBlockConfirm(userId: Long) {
        val confirmDialog = if (confirmDialog == null) ConfirmDialog(this@UivaPrivateChatActivity).also { confirmDialog = it } else confirmDialog!!
        confirmDialog.setMessage(getString(R.string.uiva_string_block_confirm))
        confirmDialog.setOkText(getString(R.string.uiva_string_ok))
        confirmDialog.setOkListener { 
            this@UivaPrivateChatActivity.confirmDialog!!.dismiss()
            blockUser(userId)
        }
        confirmDialog.show()
    }

    /**
     * Adds each label and its handler together: the handler is stored under actions.size - 1 right
     * after its label is appended, so positions 0, 1 and 2 map to follow, block and report. A
     * tapped position with no handler, such as one outside the map, does nothing.
     */
    private fun showMoreActions() {
        val actions = ArrayList<String>()
        val clicks = HashMap<Int, View.OnClickListener>()
        val user = user
        if (user != null) {
            actions += getString(if (user.isBuddyOfMe) R.string.uiva_string_un_follow else R.string.uiva_string_follow)
            clicks[actions.size - 1] = View.OnClickListener { followUser(user!!) }
            actions += getString(if (user.isBuddyBlocked) R.string.uiva_string_move_out_black_list else R.string.uiva_string_block)
            clicks[actions.size - 1] = View.OnClickListener { toggleBlock(user) }
            actions += getString(R.string.uiva_string_report)
            clicks[actions.size - 1] = View.OnClickListener { showReportOptions(user!!.uid) }
        }
        ActionSheetDialog(null, null, getString(R.string.uiva_string_cancel), actions.toTypedArray(), null, this@UivaPrivateChatActivity, ActionSheetDialog.ActionSheetStyle.ActionSheet
        ) { _, position -> clicks[position]?.onClick(null) }.show()
    }

    /**
     * Positions 0 to 3 send the report at once, with the position as the report type and no
     * reason. Position 4, the last entry, first asks the user to type a reason.
     */
    private fun showReportOptions(uid: Long) {
        ActionSheetDialog(null, null, getString(R.string.uiva_string_cancel), arrayOf(
                getString(R.string.uiva_string_report_saorao),
                getString(R.string.uiva_string_report_cheat),
                getString(R.string.uiva_string_report_sex),
                getString(R.string.uiva_string_report_iligal),
                getString(R.string.uiva_string_report_other)
            ), null, this@UivaPrivateChatActivity, ActionSheetDialog.ActionSheetStyle.ActionSheet) { _: Any?, position: Int ->
            if ((position in 0..3)) {
                reportUser(uid, position, "")
            } else if (position == 4) {
                showReportReasonDialog(uid)
            }

        }.show()
    }

    private fun showReportReasonDialog(uid: Long) {
        //给出举报理由输入框，让用户填
        val dlg = FcRCDlg(this@UivaPrivateChatActivity)
        dlg.setTitleText(getString(R.string.uiva_string_report_reason))
        dlg.setInputVisible(true)
        dlg.setOkButton(getString(R.string.uiva_string_submit)) { _ ->
            val reason = dlg.getInput()
            // An empty reason keeps the dialog open and sends nothing.
            if (TextUtils.isEmpty(reason)) {
                return@setOkButton
            }
            dlg.dismiss()
            // Type 4 is the same type that position 4 of the report sheet stands for.
            reportUser(uid, 4, reason!!)
        }
        dlg.show()
    }

    /**
     * Builds a new dialog on each call; unfollowUser dismisses it when the request ends.
     */
    private fun showUnfollowConfirm(user: User) {
        val dialog = ConfirmDialog(this@UivaPrivateChatActivity)
        dialog.setMessage(getString(R.string.uiva_string_confirm_unfollow))
        dialog.setOkText(getString(R.string.uiva_string_ok))
        dialog.setOkListener {
            unfollowUser(user, dialog)
        }
        dialog.show()
    }

    /**
     * Replaces the cached user and redraws the status label; the toolbar title is not changed
     * here.
     */
    fun refreshUser(updateUser: User) {
        user = updateUser
        updateOnlineStatus()
    }

    /**
     * Marks the chat read after the base exit handling.
     */
    override fun exitActivity() {
        super.exitActivity()
        markChatRead()
    }

    /**
     * Unblocks at once, but blocking waits for the user to confirm.
     */
    fun toggleBlock(user: User) {
        if (user.isBuddyBlocked) {
            unblockUser(user.uid)
        } else {
            showBlockConfirm(user.uid)
        }
    }

    /**
     * Returns null until updateOnlineStatus finds a status, and also when no status is known.
     */
    fun getOnlineStatus(): OnlineStatus? {
        return onlineStatus
    }

    public fun showDisplayName(user: User) {
        binding.commonToolbarTitle.text = user.displayNameOrNickName
    }

    /**
     * Updates the local state first: it calls incrementUnread with 0 for this chat box and posts
     * the unread-count change for listeners. It then tells the server in the background and
     * ignores the result through EmptyObserver.
     */
    public fun markChatRead() {
        ChatBoxManager.getInstance().incrementUnread(chatBox.id, 0)
        UivaApplication.getEventBus().post(UivaEventChatSnapUnreadCountChanged())
        addDisposable(
            ImRequests.updateChatboxReadedStatus(chatBox.id)
            .subscribeOn(Schedulers.io())
            .subscribeWith(EmptyObserver()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating and setting the content view must come before initView, which reads the root's
        // layout params.
        binding = PrivateChatActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarHelper.setLightMode(this, false)

        binding.commonToolbarLeft.setOnClickListener({ exitActivity() })
        initView()
        chatBoxKey = intent.getLongExtra("get_chatbox_key", 0L)
        // When no chat box matches the key, the activity finishes and onCreate returns here,
        // before the fragment, toolbar actions, online status and read marking are set up.
        chatBox = ChatBoxManager.getInstance().getChatBoxById(chatBoxKey) ?: run { finish(); return }
        // A local copy of the lateinit field for use in the rest of onCreate.
        val chatBox = chatBox
        user = chatBox.getSingleUser(UivaApplication.getInstance().uid)
        // When this snap extra is present, the fragment opens at that snap instead of in its
        // default position.
        val gotoSnap = intent.getParcelableExtra<Snap>("goto_snap_key")
        fragment =
            if (gotoSnap == null) PrivateChatFragment.newInstance(chatBox) else
            PrivateChatFragment.newInstanceAtSnap(chatBox, gotoSnap!!)
        try {
            supportFragmentManager.beginTransaction().replace(R.id.frame, fragment).commit()
        } catch (ignored: Throwable) {
        }
        binding.commonToolbarTitle.setOnClickListener({ })
        binding.commonToolbarRightView.setOnClickListener({ showMoreActions() })
        // Draws the status from the user resolved above, before any sync event arrives.
        updateOnlineStatus()
        markChatRead()
        StatusBarHelper.setupToolbar(this, binding.toolbar)
    }

    /**
     * Cancels the shared block dialog so that its window does not outlive the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (confirmDialog != null) {
            confirmDialog!!.cancel()
        }
        confirmDialog = null
    }

    /**
     * Reacts only to changeType 0 for this chat's user. It stores the new display_name on the
     * cached user and redraws the title from displayNameOrNickName.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UivaEventChatDisplayNameChanged) {
        if (user != null && event.changeType == 0 && user!!.uid == event.uid) {
            user!!.display_name = event.newDisplayName
            binding.commonToolbarTitle.setText(user!!.displayNameOrNickName)
        }
    }

    /**
     * The fragment gets the key first; if it returns true, the key is consumed and the activity's
     * default handling is skipped.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (!fragment.onKeyEvent(keyCode, event)) {
            super.onKeyDown(keyCode, event)
        } else true
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Registers the user's uid with OnlineStatusManager on every resume, then records stat event 2
     * with the chat box key.
     */
    override fun onResume() {
        super.onResume()
        if (user != null) {
            OnlineStatusManager.getInstance().addUser(user!!.uid)
        }
        StatTracker.recordEvent(2, chatBoxKey)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEventMainThread(snapSyncDone: SnapSyncDone) {
        // Syncs that arrive while the screen is not resumed are ignored, so the chat is not marked
        // read in the background.
        if (!isResumed) {
            return
        }
        // Only the snaps added to this chat box count; an empty list leaves the read state
        // unchanged.
        val addList: List<Snap> = snapSyncDone.getAddList(chatBox.id)!!
        if (addList.isEmpty()) {
            return
        }
        markChatRead()

        for (snap in addList) {
            // For each added snap of type 6, the JSON is parsed as a ChatJsonMessage. Each one
            // with category 8 and a non-empty animation_url starts the gift player, so two such
            // snaps in one sync start it twice.
            if (snap.type == 6) {
                val json = snap.json_content
                val chatJsonMessage = GsonUtils.parseString(
                    json, ChatJsonMessage::class.java) as ChatJsonMessage
                if (chatJsonMessage.category == 8 && !TextUtils.isEmpty(chatJsonMessage.animation_url)) {
                    val url = chatJsonMessage.animation_url!!
                    UivaGiftPlayerActivity.start(this, url)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEventMainThread(sync: UivaEventOnlineStatusSync?) {
        // Skips the redraw once the activity is finishing.
        if (!isFinishing) {
            updateOnlineStatus()
        }
    }

    companion object
}
