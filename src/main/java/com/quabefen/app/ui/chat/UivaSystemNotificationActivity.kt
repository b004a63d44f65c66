/*
 * Shows system notifications as a chat-style list and lets the user reply with text. Notifications
 * are fetched in pages of 20 from uivaApi, turned into Snap items by toSnapList and fed to
 * ChatListAdapter. The latest page loads on open, older pages load on load-more, and newer items
 * arrive on each pushed SysNotify event. Typed replies are added to the adapter locally and handed
 * to SnapSender, whose callbacks update the same adapter. Unsent text is kept in AppPreferences by
 * finish and restored by the next onCreate.
 */
package com.quabefen.app.ui.chat

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.SnapSender
import app.chat.list.ChatListAdapter
import app.call.AppPreferences
import app.databinding.ActivitySystemNotificationBinding
import org.greenrobot.eventbus.Subscribe
import com.auvchat.proto.club9.Club9Object
import com.google.gson.Gson
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.base.UivaActivity
import com.quabefen.app.data.RspRecordsParams
import com.quabefen.app.data.Snap
import com.quabefen.app.data.UserSysnotify
import com.quabefen.app.data.event.UivaEventChatSnapUnreadCountChanged
import com.quabefen.http.rsp.CommonRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import keyboard.KeyboardHelper
import network.BaseObserver
import notification.NotificationCenter
import org.greenrobot.eventbus.ThreadMode

/**
 * System notification center activity
 */
class UivaSystemNotificationActivity : UivaActivity() {
    /**
     * Inflated in onCreate before any other method touches a view, so every binding access depends
     * on onCreate having run first.
     */
    private lateinit var binding: ActivitySystemNotificationBinding
    /**
     * Holds one of the companion constants and starts as PANEL_CLOSED; handlePanelToggle,
     * handlePanelToggleReverse and the editingCover click all branch on it.
     */
    private var panelState = PANEL_CLOSED
    /**
     * Created in setupRecyclerView; the three load methods and every SnapSender callback write
     * into this one adapter.
     */
    lateinit var mChatContentAdapter: ChatListAdapter
    /**
     * Created in onCreate before setupViewsAndListeners, because registerChatCallbacks calls its
     * setters at once.
     */
    lateinit var mChatManager: SnapSender

    /**
     * A local snap is appended and scrolled into view at once. On success its local id is
     * reconciled with the server id. On the server's refusal it is removed by id; after a failed
     * upload or request it is redrawn in its failed state.
     */
    private fun registerChatCallbacks() {
        mChatManager.setCreateLocalSnap { snap ->
            mChatContentAdapter.addSnap(snap)
            scrollToPosition(mChatContentAdapter.itemCount - 1)
        }

        mChatManager.setCreateSnapFinished { index, id, localID ->
            mChatContentAdapter.updateRange(id, localID)
        }

        mChatManager.setCreateSnapFail { index, id ->
            mChatContentAdapter.removeById(id)
        }

        mChatManager.setDeleteLocalSnap { snap ->
            mChatContentAdapter.updateSnap(snap)
        }

        mChatManager.setSendFailedCallback { snap ->
            mChatContentAdapter.updateSnap(snap)
        }
    }

    /**
     * setupInputBox runs here and again from setupRecyclerView; each call sets the same styles and
     * replaces the editor listener.
     */
    private fun setupViewsAndListeners() {
        setupInputBox()
        registerChatCallbacks()
    }

    private fun hidePanel(showKeyboard: Boolean) {
    }

    fun onPanelClosed() {
    }

    private fun onPanelOpened() {
    }

    /**
     * Reports each onItemsChanged to layoutCallback after the base class has handled it.
     */
    inner class ChatLinearLayoutManager(context: Context?) :
        LinearLayoutManager(context) {
        override fun onItemsChanged(recyclerView: RecyclerView) {
            super.onItemsChanged(recyclerView)
            layoutCallback(recyclerView)
        }
    }

    /**
     * Puts the last adapter item at the top edge of the list with no offset.
     */
    fun scrollToBottom() {
        (binding.recyclerView.layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(mChatContentAdapter.itemCount - 1, 0)
    }

    fun scrollToPosition(position: Int) {
        (binding.recyclerView.layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(position, 0)
    }

    /**
     * Asks for page 1 with 20 records and replaces the adapter's whole list, so earlier items are
     * dropped. has_more decides whether load-more stays enabled. onEnd shows the empty view when
     * nothing is listed and otherwise scrolls to the bottom.
     */
    private fun loadLatestNotifications() {
        addDisposable(UivaApplication.getInstance().uivaApi.sysNotifyList(1, 20)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : BaseObserver<Any>() {
                override fun onData(data: Any?) {
                    val commonRsp = data as CommonRsp<RspRecordsParams<UserSysnotify>>
                    val records: List<UserSysnotify>? = commonRsp.data.records
                    if (records != null) {
                        val snaps = toSnapList(records)
                        mChatContentAdapter.messages = snaps
                    }
                    binding.refreshLayout.setEnableLoadMore(commonRsp.data.has_more)
                }

                override fun onEnd() {
                    super.onEnd()
                    binding.refreshLayout.finishRefresh()
                    dismissLoading()
                    if (mChatContentAdapter.itemCount == 0) {
                        showEmptyView(binding.noDataFrame, R.drawable.uiva_drawable_ic_empty_common, getString(R.string.uiva_string_no_notify))
                    } else {
                        scrollToBottom()
                    }
                }
            })
        )
    }

    /**
     * Fetches up to 20 records older than the adapter's earliestSentId. It does nothing when the
     * list is empty, since there is no id to page from.
     */
    private fun loadOlderNotifications() {
        if (mChatContentAdapter.isEmpty) {
            return
        }

        val earliestId = mChatContentAdapter.earliestSentId
        // The index of the earliest item before the new records arrive; it is -1 when no item
        // matches.
        val currentPosition = mChatContentAdapter.getDataList()
            .indexOfFirst { earliestId != null && it.id == earliestId }

        addDisposable(UivaApplication.getInstance().uivaApi.oldsSysNotifyList(earliestId!!, 20)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : BaseObserver<Any>() {
                override fun onData(data: Any?) {
                    val commonRsp = data as CommonRsp<RspRecordsParams<UserSysnotify>>
                    val records: List<UserSysnotify>? = commonRsp.data.records
                    if (records != null) {
                        val snaps = toSnapList(records)
                        mChatContentAdapter.appendSnaps(snaps)
                        // Keeps the same item in view when the new records land before it. For
                        // example, with the earliest item at index 3 and 20 records arriving, the
                        // list scrolls to 23. When the index is 0 or -1, the position is left
                        // alone.
                        if (currentPosition > 0) {
                            scrollToPosition(currentPosition + snaps.size)
                        }
                    }
                    binding.refreshLayout.setEnableLoadMore(commonRsp.data.has_more)
                }

                override fun onEnd() {
                    super.onEnd()
                    binding.refreshLayout.finishLoadMore()
                    dismissLoading()
                }
            })
        )
    }

    /**
     * With an empty list this falls back to a full first-page load. Otherwise it asks only for
     * records newer than latestSentId, appends them and scrolls to the bottom.
     */
    private fun refreshNotifications() {
        if (mChatContentAdapter.isEmpty) {
            loadLatestNotifications()
            return
        }

        val latestSentId = mChatContentAdapter.latestSentId

        addDisposable(UivaApplication.getInstance().uivaApi.newsSysNotifyList(latestSentId!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : BaseObserver<Any>() {
                override fun onData(data: Any?) {
                    val commonRsp = data as CommonRsp<RspRecordsParams<UserSysnotify>>
                    val records: List<UserSysnotify>? = commonRsp.data.records
                    if (records != null) {
                        val snaps = toSnapList(records)
                        mChatContentAdapter.appendSnaps(snaps)
                    }
                    binding.refreshLayout.setEnableLoadMore(commonRsp.data.has_more)
                }

                override fun onEnd() {
                    super.onEnd()
                    binding.refreshLayout.finishRefresh()
                    dismissLoading()
                    if (mChatContentAdapter.itemCount == 0) {
                        showEmptyView(binding.noDataFrame, R.drawable.uiva_drawable_ic_empty_common, getString(R.string.uiva_string_no_notify))
                    } else {
                        scrollToBottom()
                    }
                }
            })
        )
    }

    /**
     * Maps the current state to one action: closed starts the open animation, opened calls
     * onPanelOpened, and animating calls hidePanel.
     */
    private fun handlePanelToggle(animated: Boolean) {
        when (panelState) {
            PANEL_CLOSED -> animateOpenPanel()
            PANEL_OPENED -> onPanelOpened()
            PANEL_ANIMATING -> hidePanel(animated)
        }
    }

    /**
     * Same dispatch as handlePanelToggle with other targets: closed starts animateClosePanel,
     * opened calls hidePanel, and animating calls onPanelClosed.
     */
    private fun handlePanelToggleReverse(animated: Boolean) {
        when (panelState) {
            PANEL_CLOSED -> animateClosePanel()
            PANEL_OPENED -> hidePanel(animated)
            PANEL_ANIMATING -> onPanelClosed()
        }
    }

    /**
     * Closes the voice view and the keyboard first, then grows funcLayoutMoreLayout from 0 to
     * 160dp over 200 ms.
     */
    private fun animateClosePanel() {
        if (binding.voiceTitle.visibility == View.VISIBLE) {
            hidePanel(false)
        }
        hideSoftKeyboard(binding.editInput.windowToken)

        val animator = ValueAnimator.ofInt(0, dpToPixels(160f))
        animator.duration = 200
        animator.addUpdateListener { animation ->
            val v = animation.animatedValue as Int
            binding.funcLayoutMoreLayout.layoutParams.height = v
            binding.funcLayoutMoreLayout.requestLayout()

            // Fires on the frame whose value equals the end value. At a density of 3 that is 480
            // px, so onPanelClosed runs once the full height is reached.
            if (v == dpToPixels(160f)) {
                onPanelClosed()
            }
        }
        animator.start()
    }

    /**
     * Same steps as animateClosePanel, but onPanelOpened runs on the final frame instead.
     */
    private fun animateOpenPanel() {
        if (binding.voiceTitle.visibility == View.VISIBLE) {
            hidePanel(false)
        }
        hideSoftKeyboard(binding.editInput.windowToken)

        val animator = ValueAnimator.ofInt(0, dpToPixels(160f))
        animator.duration = 200
        animator.addUpdateListener { animation ->
            val v = animation.animatedValue as Int
            binding.funcLayoutMoreLayout.layoutParams.height = v
            binding.funcLayoutMoreLayout.requestLayout()

            if (v == dpToPixels(160f)) {
                onPanelOpened()
            }
        }
        animator.start()
    }

    /**
     * Strips the EditText's own background and padding so only the surrounding layout frames it.
     */
    private fun setupInputBox() {
        binding.editInput.textSize = 16f
        binding.editInput.setTextColor(getColorCompat(R.color.uiva_color_1A1A1A))
        binding.editInput.setHintTextColor(getColorCompat(R.color.uiva_color_B7B7B7))
        binding.editInput.setPadding(0, 0, 0, 0)
        binding.editInput.setBackgroundResource(0)
        binding.editInput.isCursorVisible = true
        // The keyboard's send action sends the typed text as a reply, through the same path as
        // the images.
        binding.editInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendInputText()
                true
            } else {
                false
            }
        }
    }

    /**
     * Empty input sends nothing. The text is shown at once as a sending snap and goes to
     * save_user_reply through SnapSender.
     */
    private fun sendInputText() {
        val text = binding.editInput.text.toString()
        if (TextUtils.isEmpty(text)) return
        binding.editInput.setText("")
        val snap = SnapManager.createPendingSnap(0, 1, text)
        mChatContentAdapter.addSnap(snap)
        scrollToPosition(mChatContentAdapter.itemCount - 1)
        mChatManager.uploadMedia(snap)
    }

    /**
     * Gives chatEmojiLayout a horizontal row layout.
     */
    private fun setupLayoutManager() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.chatEmojiLayout.layoutManager = layoutManager
    }

    /**
     * Wires the list, its two adapter callbacks, the load-more listener, the input row buttons and
     * the keyboard listener. It must run before any load, because the loads write to
     * mChatContentAdapter.
     */
    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = ChatLinearLayoutManager(this)
        mChatContentAdapter = ChatListAdapter(this,0)
        // The adapter hands a snap back here to be sent again through SnapSender.uploadMedia.
        mChatContentAdapter.updateNotice { snap -> sendSnapToChat(snap) }
        // The adapter's snap is redrawn first and then passed to SnapSender.deleteSnap.
        mChatContentAdapter.addNotice { snap ->
            mChatContentAdapter.updateSnap(snap)
            insertSnapToManager(snap)
        }

        binding.recyclerView.adapter = mChatContentAdapter
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Adds 20dp below the last item only, so it does not sit flush against the input
                // row.
                if (parent.getChildAdapterPosition(view) == mChatContentAdapter.itemCount - 1) {
                    outRect.bottom = dpToPixels(20f)
                }
            }
        })

        val protoclRefresh = binding.refreshLayout
        // Pull-to-refresh is off; this layout only drives load-more toward older records.
        protoclRefresh.setEnableRefresh(false)
        protoclRefresh.setOnLoadMoreListener {
            loadOlderNotifications()
        }

        setupInputBox()

        binding.funcLayoutVoice.setOnClickListener {
            toggleEmojiPanel(true)
        }
        // The voice progress bar runs from 0 to 60, and toggleEmojiPanel resets it to 0 each time
        // the voice view opens.
        binding.voiceProgressbar.max = 60

        binding.funcLayoutEmoji.setOnClickListener {
            handlePanelToggleReverse(true)
        }
        binding.funcLayoutMoreImage.setOnClickListener {
            handlePanelToggle(true)
        }

        // The cover over the list is shown only while the keyboard is up. Tapping it closes the
        // panel when the state is not closed, and hides the keyboard otherwise.
        binding.editingCover.setOnClickListener {
            if (panelState != PANEL_CLOSED) {
                hidePanel(false)
            } else {
                hideSoftKeyboard(binding.editInput!!.windowToken)
            }
        }

        KeyboardHelper.setVisibilityListener(this) { visible ->
            if (visible) {
                scrollToBottom()
                binding.editingCover.visibility = View.VISIBLE
            } else {
                binding.editingCover.visibility = View.GONE
            }
        }

        setupLayoutManager()
    }

    private fun sendSnapToChat(snap: Snap) {
        mChatManager.uploadMedia(snap)
    }

    private fun insertSnapToManager(snap: Snap) {
        mChatManager.deleteSnap(snap)
    }

    /**
     * Swaps the text input for the voice view. INVISIBLE keeps the EditText's space in the layout,
     * and the progress bar restarts at 0. If the voice title is already visible, the call goes to
     * hidePanel instead.
     */
    private fun toggleEmojiPanel(animated: Boolean) {
        if (binding.voiceTitle.visibility != View.VISIBLE) {
            if (panelState == PANEL_OPENED) {
                hidePanel(false)
            }

            hideSoftKeyboard(binding.editInput!!.windowToken)
            binding.editInput.visibility = View.INVISIBLE
            binding.voiceProgressbar.visibility = View.VISIBLE
            binding.voiceProgressbar.progress = 0
            binding.voiceTitle.visibility = View.VISIBLE
        } else {
            hidePanel(animated)
        }
    }

    /**
     * Converts each record with toSnap and keeps server order. Empty input gives an empty mutable
     * list.
     */
    private fun toSnapList(records: List<UserSysnotify>): List<Snap> {
        val result: MutableList<Snap> = ArrayList()
        if (records.isEmpty()) {
            return result
        }

        for (notice in records) {
            result.add(notice.toSnap())
        }
        return result
    }

    /**
     * Saves any unsent text as a draft and clears the input. It then resets the
     * system-notification unread count and posts UivaEventChatSnapUnreadCountChanged so other
     * screens can refresh their badges.
     */
    override fun finish() {
        super.finish()
        val s = binding.editInput?.text.toString()
        if (!TextUtils.isEmpty(s)) {
            AppPreferences.saveImDraft(s)
            binding.editInput.setText("")
        }
        AppPreferences.clearSysNotifyUnread()
        UivaApplication.getEventBus().post(UivaEventChatSnapUnreadCountChanged())
    }

    /**
     * Called from ChatLinearLayoutManager each time the adapter's items change; the lambda given
     * here has no body.
     */
    protected val layoutCallback: (RecyclerView) -> Unit = { recyclerView -> }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySystemNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mChatManager = SnapSender()

        setupViewsAndListeners()
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        setupRecyclerView()
        // The draft saved by finish is put back once.
        val draft = AppPreferences.getImDraft()
        if (!TextUtils.isEmpty(draft)) {
            binding.editInput.setText(draft)
            binding.editInput.setSelection(draft.length)
            AppPreferences.saveImDraft("")
        }
        // The first page loads only after setupRecyclerView has created the adapter it fills.
        loadLatestNotifications()
    }

    /**
     * EventBus delivers each pushed SysNotify on the main thread, and each one triggers
     * refreshNotifications, which fetches only newer records once the list has items.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(sysNotify: Club9Object.SysNotify) {
        "NovaObject.SysNotify:" + Gson().toJson(sysNotify)
        refreshNotifications()
    }

    override fun onResume() {
        super.onResume()
        NotificationCenter.clear(4)
    }

    /**
     * A null intent is ignored. A VIEW intent whose browser application id extra equals this
     * package, which URLSpan sets when a link in the app's own text is tapped, starts only if it
     * has no data or its host is "user-profile". Other such link intents are dropped, and all
     * other intents pass through.
     */
    override fun startActivity(intent: Intent?) {
        if (intent == null) {
            return
        }

        if (Intent.ACTION_VIEW == intent.action &&
            TextUtils.equals(intent.getStringExtra("com.android.browser.application_id"), packageName)) {
            val uri: Uri? = intent.data
            if (uri == null || TextUtils.equals(uri.host, "user-profile")) {
                super.startActivity(intent)
            }
        } else {
            super.startActivity(intent)
        }
    }


    /**
     * Values for panelState.
     */
    companion object {
        private const val PANEL_CLOSED = 0
        private const val PANEL_OPENED = 1
        private const val PANEL_ANIMATING = 2
    }
}
