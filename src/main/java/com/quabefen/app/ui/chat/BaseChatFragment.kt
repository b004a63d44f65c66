/*
 * Abstract chat screen that wires up the message list, the text input, the emoji panel, the media,
 * gift and call buttons, and keyboard handling, while leaving message loading and sending to
 * subclasses. onCreate reads the ids and chat box from the arguments and creates the SnapManager.
 * onViewCreated builds the list through setupChatContent, which calls the subclass initAdapter
 * before the adapter is used, then calls initData and starts a KeyboardHelper once layout is done.
 * Subclasses pass snaps through mergeSnaps and updateOwnerCache, and the owner cache built there
 * answers the adapter's nickname, avatar and role lookups. Non-VIP users are stopped after five
 * free sends, and the input hint counts down the sends they have left.
 */
package com.quabefen.app.ui.chat

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.IBinder
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.LongSparseArray
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.auv.`fun`.emojilibs.EmojiconGridFragment
import com.auv.`fun`.emojilibs.EmojiconsFragment
import com.auv.`fun`.emojilibs.emoji.Emojicon
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.UivaPageRouter
import com.quabefen.app.base.ImageSelector
import com.quabefen.app.data.ChatBox
import com.quabefen.app.data.ChatGiftSnap
import com.quabefen.app.data.ChatJsonMessage
import com.quabefen.app.data.Gift
import com.quabefen.app.data.Location
import com.quabefen.app.data.Snap
import com.quabefen.app.data.User
import com.quabefen.app.data.event.UivaEventIMFreeUpdate
import com.quabefen.app.data.event.UivaEventNeedVip
import com.quabefen.app.data.event.UivaEventProfileUserInfoChanged
import com.quabefen.app.ui.call.UivaGiftSelectActivity
import com.quabefen.app.ui.call.UivaPhoneCallActivity
import com.quabefen.app.ui.chat.adapter.ChatBaseRecylerAdapter
import com.quabefen.app.ui.profile.GetMemberShipDialogActivity
import app.call.AppPreferences
import app.call.BindingFragment
import app.thread.ThreadUtils
import app.databinding.ChatFragmentBinding
import app.databinding.EmojiViewBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import keyboard.KeyboardHelper
import kotlin.properties.Delegates
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import chatbox.store.ChatBoxManager
import util.AppUtils
import util.GsonUtils
import app.view.ViewUtils

abstract class BaseChatFragment : BindingFragment<ChatFragmentBinding>(),
    EmojiconGridFragment.OnEmojiconClickedListener,
    EmojiconsFragment.OnEmojiconSendClickedListener {

    // 聊天需要的数据，由子类使用
    var spaceId: Long by Delegates.notNull()
    /**
     * Like spaceId, these throw IllegalStateException if read before onCreate assigns them, and
     * they stay unset when the fragment has no arguments.
     */
    var channelId: Long by Delegates.notNull()
    var targetSnapID: Long by Delegates.notNull()
    /**
     * Assigned in onCreate only when arguments exist, and falls back to an empty ChatBox when the
     * CHAT_BOX parcelable is absent.
     */
    lateinit var chatBox: ChatBox
    // 适配器，由子类负责创建与设置

    lateinit var mChatContentAdapter: ChatBaseRecylerAdapter
    /**
     * Created in onCreate. Its snap-update callback is set in onViewCreated and cleared by
     * resetCallbacks in onDestroyView.
     */
    lateinit var mChatManager: SnapManager

    /**
     * Created in onViewCreated, started after the first layout pass and released in onDestroyView.
     */
    private var keyboardHelper: KeyboardHelper? = null
    /**
     * When null, startCall takes the callee from the chat box. When set, its avatar_url and
     * nick_name are the fallbacks used by the head-url and nickname resolvers.
     */
    var user: User? = null
    // 当前聊天的类型
    protected var chatType = 0
    protected var lastSnapId: Long = 0
    protected var subscription: Disposable? = null
    protected var chatJsonMessage: ChatJsonMessage? = null

    // 底部面板状态：0=无，1=表情面板
    private var panelState = 0

    // 键盘弹出/收起回调的防抖时间记录
    private var lastKeyboardShowTime: Long = 0
    private var lastKeyboardHideTime: Long = 0
    /**
     * Show and hide keep separate timestamps, so each is debounced on its own: with a show handled
     * at t=1000, a second show at t=1300 is ignored, but a hide at t=1300 is still handled.
     */
    private var keyboardDebounceTime: Long = 500L
    /**
     * Written by the keyboard-height listener. The lambda parameter of the same name in
     * setupChatContent shadows this field and does not touch it.
     */
    private var keyboardShown = false

    // 列表数据变化时的回调
    protected var onScrollListener: (RecyclerView) -> Unit = { }

    /**
     * The same Runnable instance is posted and reposted by addFloatHeart, so a single
     * removeCallbacks call in onDestroyView stops the heart loop.
     */
    private var pendingHeartRunnable: Runnable = Runnable { addFloatHeart() }

    // 用户ID与nickname/head_url/role_type的映射
    private var roleLookup: LongSparseArray<RoleInfo> = LongSparseArray()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            // Bundle.getLong returns 0 for a missing key, so an absent id becomes 0 rather than an
            // error.
            spaceId = arguments.getLong("SPACE_ID")
            channelId = arguments.getLong("CHANNEL_ID")
            val box: ChatBox? = arguments.getParcelable("CHAT_BOX")
            chatBox = box ?: ChatBox()
            targetSnapID = arguments.getLong("TARGET_SNAP_ID")
        }
        // Created whether or not arguments were present, so mChatManager is always initialized
        // once onCreate has run.
        mChatManager = SnapManager()
    }

    /**
     * Order matters here: setupChatContent calls initAdapter, which must assign
     * mChatContentAdapter before the listener calls below touch it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupChatContent()
        // Every snap update from the manager is handed to the adapter so the matching row is
        // redrawn.
        mChatManager.setOnSnapDataUpdate { snap: Snap ->
            mChatContentAdapter.updateSnap(snap)
            // Type 6 matches the snap type used when a gift is sent.
            if (snap.type == 6) {
                mChatContentAdapter.showGiftAnimation()
            }
        }
        mChatContentAdapter.setOnScrollToPositionListener { position: Int -> scrollToPosition(position) }
        // initData runs only after the adapter and its callbacks are attached, so data it loads
        // arrives in a ready list.
        initData()
        val helper = KeyboardHelper(requireActivity())
        keyboardHelper = helper
        // 键盘弹出时滚动到底部并隐藏飘心，收起时恢复
        helper.setOnKeyboardHeightListener { height: Int, _: Int ->
            if (height > 0) {
                // A positive height means the keyboard is open. The bottom padding equal to that
                // height lifts the content above it, and the floating hearts are hidden while
                // typing.
                if (System.currentTimeMillis() - lastKeyboardShowTime > keyboardDebounceTime) {
                    lastKeyboardShowTime = System.currentTimeMillis()
                    scrollToBottom()
                    // The cover takes taps on the chat area; its click listener in
                    // setupChatContent closes the keyboard or the emoji panel.
                    binding.editingCover.visibility = View.VISIBLE
                    ViewUtils.setBottomPadding(binding.rootContainer, height)
                    keyboardShown = true
                    binding.chatFloatHeart.visibility = View.GONE
                }
            } else if (System.currentTimeMillis() - lastKeyboardHideTime > keyboardDebounceTime) {
                lastKeyboardHideTime = System.currentTimeMillis()
                binding.editingCover.visibility = View.GONE
                ViewUtils.setBottomPadding(binding.rootContainer, 0)
                keyboardShown = false
                binding.chatFloatHeart.visibility = View.VISIBLE
            }
        }
        // Starting is deferred with post until the root container has been laid out, and the
        // null-safe call skips it if the helper is gone.
        binding.rootContainer.post { keyboardHelper?.start() }
    }

    override fun initViews() {
    }

    abstract fun initAdapter()

    abstract fun initData()

    /**
     * 初始化消息列表、工具栏按钮与键盘监听
     */
    private fun setupChatContent() {
        // This custom layout manager forwards full data-set changes to onScrollListener, which
        // subclasses can replace.
        binding.recyclerView.layoutManager = ChatLinearLayoutManager(context)
        initAdapter()

        // Adapter events are routed to subclass hooks. The three resolvers answer from roleLookup,
        // so names, avatars and roles shown in rows follow updateOwnerCache.
        mChatContentAdapter.updateNotice { snap: Snap ->
            onSnapReceived(snap)
        }
        mChatContentAdapter.addChatBox { startCall() }
        mChatContentAdapter.addNotice { snap: Snap -> onSnapSent(snap) }
        mChatContentAdapter.setNicknameResolver { userId: Long, nickname: String ->
            resolveNicknameFor(userId, nickname)
        }
        mChatContentAdapter.setHeadUrlResolver { userId: Long, headUrl: String ->
            resolveHeadUrlFor(userId, headUrl)
        }
        mChatContentAdapter.setRoleTypeResolver { userId: Long, defaultRoleType: Int ->
            resolveRoleTypeFor(userId, defaultRoleType)
        }
        binding.recyclerView.adapter = mChatContentAdapter
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only the last adapter position gets the 100 dp bottom offset. With 10 items that
                // is position 9, which keeps the newest message clear of the input area.
                if (parent.getChildAdapterPosition(view) == mChatContentAdapter.itemCount - 1) {
                    outRect.bottom = dpToPx(100f)
                }
            }
        })
        setupInput()
        // 发送按钮
        binding.sendMsg.setOnClickListener {
            // Every send path from this button goes through the free-send limit first.
            if (!checkVipForChat()) return@setOnClickListener
            sendMessage()
        }
        //相册按钮点击事件
        binding.chatToolGallery.setOnClickListener {
            if (!checkVipForChat()) return@setOnClickListener
            // The result comes back to onActivityResult under request code 3013, where videos and
            // images are told apart.
            ImageSelector.startFromFragment(this@BaseChatFragment, 3013, 1, true)
        }
        // 相机按钮: photo or video (mode 3), back through the 3012 result
        binding.root.findViewById<View>(R.id.chat_tool_camera).setOnClickListener {
            if (!checkVipForChat()) return@setOnClickListener
            UivaPageRouter.openMediaCaptureFragment(this@BaseChatFragment, 3012, 3)
        }
        //礼物
        binding.chatToolGift.setOnClickListener {
            // The gift button logs an event and opens the gift picker without passing through
            // checkVipForChat.
            UivaApplication.getInstance().reportEvent("click_on_im_gift", 1)
            // The callback returns true whether or not a gift was picked. The gift is sent as a
            // type 6 snap, and snapshots of type 6 play the gift animation when updated.
            UivaGiftSelectActivity.start(requireActivity(), chatBox.id) { requestCode: Int, resultCode: Int, intent: Intent? ->
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    val gift: Gift? = intent.getParcelableExtra("gift")
                    if (gift != null) {
                        // The gift goes to the chat box's single user other than the current uid.
                        // If there is none, nothing is sent.
                        val user1: User? = chatBox.getSingleUser(UivaApplication.getApplicationInstance().uid)
                        if (user1 != null) {
                            // Built from the picked gift's fields and the recipient's uid, then
                            // serialized with Gson into the snap's JSON payload.
                            val chatGiftSnap = ChatGiftSnap(
                                    8, gift.id, user1.uid, 1,
                                    gift.min_duration, gift.max_duration,
                                    gift.name, gift.icon, gift.animation_type,
                                    gift.animation_url, gift.price,
                                    gift.price
                            )
                            // Sent as a snap of type 6 with no text. When the manager reports the
                            // update, the listener in onViewCreated plays the gift animation.
                            mChatManager.sendSnapWithParams(
                                    chatBox.id,
                                    6,
                            null,
                            GsonUtils.toJson(chatGiftSnap)
                            )
                        }
                    }
                }
                true
            }
        }
        // 表情按钮：打开或关闭表情面板
        binding.chatEmojiView.setOnClickListener {
            if (!checkVipForChat()) return@setOnClickListener
            // The button toggles the panel, and closing it from here brings the keyboard back for
            // typing.
            if (panelState == 1) hideEmojiPanel(true)
            else openEmojiPanel()
        }
        binding.chatCallLayout.setOnClickListener {
            UivaApplication.getInstance().reportEvent("click_on_im_make_call", 1)
            startCall()
        }
        // 点聊天内容区域关闭表情面板或键盘
        binding.editingCover.setOnClickListener {
            // With the panel open, a tap closes it without reopening the keyboard. Otherwise the
            // tap only hides the keyboard.
            if (panelState != 0) hideEmojiPanel(false)
            else hideKeyboard(binding.editInput.windowToken)
        }
        binding.chatFloatHeart.setHeartDrawables(R.drawable.uiva_drawable_ic_chat_gift_float_heart_1,
                R.drawable.uiva_drawable_ic_chat_gift_float_heart_2,
                R.drawable.uiva_drawable_ic_chat_gift_float_heart_3,
                R.drawable.uiva_drawable_ic_chat_gift_float_heart_4)
        // Posting starts the heart loop once the view is attached, and addFloatHeart then reposts
        // itself.
        binding.chatFloatHeart.post(pendingHeartRunnable)
        // When the container reports the keyboard, the emoji panel is closed so that both are
        // never open together, and the list jumps to the newest message.
        binding.rootContainer.setOnKeyboardChangeListener { keyboardShown: Boolean, _: Int ->
            if (keyboardShown) {
                hideEmojiPanel(true)
                scrollToBottom()
                binding.editingCover.visibility = View.VISIBLE
            } else {
                binding.editingCover.visibility = View.GONE
            }
        }
    }

    /**
     * 设置聊天输入框
     */
    private fun setupInput() {
        // Send starts disabled, and afterTextChanged then enables it only while the field holds
        // text.
        binding.editInput.setTextColor(getColorValue(R.color.white))
        updateInputHint()
        binding.editInput.setHintTextColor(getColorValue(R.color.uiva_color_B7B7B7))
        binding.editInput.isCursorVisible = true
        binding.sendMsg.isEnabled = false
        binding.editInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                binding.sendMsg.isEnabled = !TextUtils.isEmpty(editable)
            }
        })
        // 加载上次未发送的最后消息
        loadLastDraft(chatBox)
    }

    /**
     * 加载最后的未发送的消息
     *
     * @param chatBox 聊天框
     */
    private fun loadLastDraft(chatBox: ChatBox) {
        // The draft is read on an io thread and applied on the main thread. Because RxJava
        // delivers either onError or onComplete, a failed load also skips the update-time step.
        addDisposable(mChatManager.loadDraftSnap(chatBox.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<Snap>() {
                    override fun onNext(snap: Snap) {
                        // The draft text is restored with the cursor at its end. The draft row is
                        // then deleted so it is restored only once, and the keyboard is opened.
                        binding.editInput.setText(snap.text_content)
                        binding.editInput.setSelection(snap.text_content!!.length)
                        ChatBoxManager.getInstance().daoSession.snapDraftDao.deleteByKey(snap.id)
                        showKeyboard(binding.editInput)
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                        // After the draft load, the chat box update time is set to the last snap's
                        // create_time, but only when that time is positive; a box with no snaps
                        // leaves it at 0 and nothing is written.
                        val lastSnapData = chatBox.loadLastSnapData()
                        var time: Long = 0
                        if (lastSnapData != null) {
                            time = lastSnapData.create_time
                        }
                        if (time > 0) {
                            ChatBoxManager.getInstance().setUpdateTime(chatBox.id, time)
                        }
                    }
                }))
    }

    /**
     * Called from onDestroyView: text still in the input is sent when the view goes away. Empty
     * input returns early; otherwise the chat box is touched and the text goes to the subclass on
     * a background thread.
     */
    private fun sendInputText() {
        val content = binding.editInput.text.toString()
        if (TextUtils.isEmpty(content)) return else ChatBoxManager.getInstance().touchChatBox(chatBox.id)
        binding.editInput.setText("")
        ThreadUtils.runInBackground{
            sendTextMessage(content)
        }
    }

    /**
     * Empty input shows a toast. Otherwise the field is cleared at once and sendTextInternal runs
     * on a background thread, so subclasses must not touch views directly there.
     */
    private fun sendMessage() {
        val content = binding.editInput.text.toString()
        if (TextUtils.isEmpty(content)) {
            AppUtils.showResToast(R.string.uiva_string_please_enter_the_text_to_be_sent)
        } else {
            binding.editInput.setText("")
            ThreadUtils.runInBackground(Runnable { sendTextInternal(content) })
        }
    }

    /**
     * 免费聊天是否可发送
     */
    private fun checkVipForChat(): Boolean {
        // A non-VIP with 4 free sends used passes. At 5 or more, the membership dialog opens and
        // the action is cancelled.
        if (!UivaApplication.getApplicationInstance().currentUser.isVip && AppPreferences.getImFreeSendCount() >= 5) {
            GetMemberShipDialogActivity.start(requireActivity(), 4)
            return false
        }
        return true
    }

    /**
     * 开启通话
     */
    private fun startCall() {
        // With no user set, the callee is the chat box's single other user, and the !! throws if
        // there is none.
        if (user == null) {
            val toUser: User = chatBox.getSingleUser(UivaApplication.getApplicationInstance().uid)!!
            val callParam = UivaPhoneCallActivity.CallParam(toUser, true, 6)
            callParam.trackType = 2
            UivaPhoneCallActivity.startPhoneCall(requireActivity(), callParam)
        } else {
            // When hosted by UivaPrivateChatActivity, the user's online status is refreshed from
            // it before the call is routed.
            val newStatus = (activity as? UivaPrivateChatActivity)?.getOnlineStatus()
            if (newStatus != null) user?.onlineStatus = newStatus
            UivaPageRouter.routeCall(requireActivity(), user, 6, 2)
        }
    }

    /**
     * Does nothing when the fragment is detached or the window token is null.
     */
    private fun hideKeyboard(binder: IBinder?) {
        val activity = activity
        if (activity != null && binder != null) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Focus is requested first so the soft input attaches to this field.
     */
    private fun showKeyboard(editText: EditText) {
        editText.requestFocus()
        val activity = activity
        if (activity != null) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, 0)
        }
    }

    /**
     * 打开表情面板
     */
    private fun openEmojiPanel() {
        // The keyboard is hidden first, then the container height grows from 0 to 160 dp over 200
        // ms. Frames that arrive after the fragment is detached or its activity is finishing are
        // skipped.
        hideKeyboard(binding.editInput.windowToken)
        val animator = ValueAnimator.ofInt(0, dpToPx(160f))
        animator.setDuration(200)
        animator.addUpdateListener { valueAnimator: ValueAnimator ->
            val activity = activity
            if (activity == null || activity.isFinishing || !isAdded()) return@addUpdateListener
            val h = valueAnimator.animatedValue as Int
            binding.funcLayoutMoreLayout.layoutParams.height = h
            binding.funcLayoutMoreLayout.requestLayout()
            // ValueAnimator.ofInt reaches the end value only on its final frame, so showEmojiPanel
            // runs once, when the animation finishes.
            if (h == dpToPx(160f)) {
                showEmojiPanel()
            }
        }
        animator.start()
    }

    // 飘心动画：每 200ms 添加一个
    private fun addFloatHeart() {
        // If addHeart throws, the repost is skipped and the heart loop ends quietly.
        try {
            binding.chatFloatHeart.addHeart()
            binding.chatFloatHeart.postDelayed(pendingHeartRunnable, 200L)
        } catch (th: Throwable) {
        }
    }

    /**
     * Runs before super.onDestroyView so the binding is still usable: pending input is sent,
     * callbacks and the adapter are released, the owner cache is emptied and the heart loop is
     * stopped.
     */
    override fun onDestroyView() {
        sendInputText()
        mChatManager.resetCallbacks()
        mChatContentAdapter.release()
        keyboardHelper?.release()
        roleLookup.clear()
        binding.chatFloatHeart.removeCallbacks(pendingHeartRunnable)
        super.onDestroyView()
    }

    fun scrollToBottom() {
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        // Scrolls to the last adapter index with zero offset, so the newest message sits at the
        // top edge of the list's scroll target.
        layoutManager.scrollToPositionWithOffset(mChatContentAdapter.itemCount - 1, 0)
    }

    fun scrollToPosition(position: Int) {
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        layoutManager.scrollToPositionWithOffset(position, 0)
    }

    /**
     * The 160 dp is added to the current margin rather than assigned. hideEmojiPanel later sets it
     * back to an absolute 100 dp instead of subtracting.
     */
    open fun showEmojiPanel() {
        panelState = 1
        inflateEmojiPanel()
        binding.chatEmojiView.isSelected = true
        binding.editingCover.visibility = View.VISIBLE
        binding.chatFloatHeart.visibility = View.GONE
        //显示表情的时候让其推上去一定距离
        val layoutParams: RelativeLayout.LayoutParams = binding.refreshLayout.layoutParams as RelativeLayout.LayoutParams
        layoutParams.bottomMargin = layoutParams.bottomMargin + dpToPx(160f)
        scrollToBottom()
    }

    /**
     * 加载表情 显示表情面板
     */
    private fun inflateEmojiPanel() {
        // The container is emptied before inflating, so repeated opens do not stack views. Any
        // exception is swallowed, which leaves the panel empty.
        try {
            binding.funcLayoutMoreLayout.removeAllViews()
            binding.funcLayoutMoreLayout.visibility = View.VISIBLE
            EmojiViewBinding.inflate(getLayoutInflater(), binding.funcLayoutMoreLayout, true)
            val fragment: EmojiconsFragment = EmojiconsFragment.newInstance(false)
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.chatbox_room_emoji_group, fragment)
                    .commit()
        } catch (th: Throwable) {
        }
    }

    /**
     * 关闭表情包
     *
     * @param openKeyboard 是否弹出系统键盘
     */
    private fun hideEmojiPanel(openKeyboard: Boolean) {
        // Resets the panel state, collapses its container to height 0 and restores the list
        // margin.
        panelState = 0
        binding.chatEmojiView.isSelected = false
        binding.funcLayoutMoreLayout.visibility = View.GONE
        binding.funcLayoutMoreLayout.layoutParams.height = 0
        binding.funcLayoutMoreLayout.requestLayout()
        binding.editingCover.visibility = View.GONE
        val layoutParams: RelativeLayout.LayoutParams = binding.refreshLayout.layoutParams as RelativeLayout.LayoutParams
        layoutParams.bottomMargin = dpToPx(100f)
        //系统键盘有弹回
        if (openKeyboard) {
            showKeyboard(binding.editInput)
        } else {
            binding.chatFloatHeart.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not RESULT_OK are dropped for every request code.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            3013 -> {
                if (data != null) {
                    // For a video pick, only the first path is sent and an empty list sends
                    // nothing. An image pick sends every path.
                    val isVideoSelected: Boolean = data.getBooleanExtra("select_result_video_selected", false)
                    val selectedPaths = data.getStringArrayListExtra("select_result")
                    if (selectedPaths != null) {
                        if (isVideoSelected) {
                            // 视频文件：只发送第一个视频
                            if (selectedPaths.isNotEmpty()) {
                                sendSingleMedia(selectedPaths[0])
                            }
                        } else {
                            // 图片文件：发送所有图片
                            sendFiles(selectedPaths)
                        }
                    }
                }
            }

            3012 -> {
                // Capture results are sent by type: type 1 is wrapped in a one-item list for
                // sendFiles, type 2 goes to sendSingleMedia, and any other value is ignored.
                val selectType: Int = data!!.getIntExtra("SELECTED_TYPE_PARAM", 0)
                val filePath: String? = data.getStringExtra("SELECTED_FILE_PATH_PARAM")
                if (filePath != null) {
                    when (selectType) {
                        1 -> {
                            val files: ArrayList<String> = ArrayList()
                            files.add(filePath)
                            sendFiles(files)
                        }

                        2 -> sendSingleMedia(filePath)
                    }
                }
            }

            12121 -> {
                // The location is sent only when the result carries a Location parcelable.
                val l: Location? = if (data != null) data.getParcelableExtra("Location") else null
                if (l != null) sendLocation(l)
            }
        }
    }

    override fun onEmojiconClicked(emojicon: Emojicon?) {
        if (emojicon == null) return
        // The emoji built from code point 129742 is treated as a delete key and removes input
        // instead of being inserted.
        if (emojicon.emoji == Emojicon.fromCodePoint(129742).emoji) {
            EmojiconsFragment.backspace(binding.editInput)
        } else {
            EmojiconsFragment.input(binding.editInput, emojicon)
        }
    }

    override fun onEmojiconSendClicked(view: View?) {
        // 发送按钮
    }

    /**
     * Rows are cleared on pause and the flag is set, so the next onResume asks the subclass to
     * reload. The first onResume after creation skips this, and initData does the first load.
     */
    override fun onPause() {
        super.onPause()
        mChatContentAdapter.clear()
        rowsCleared = true
    }

    override fun onResume() {
        super.onResume()
        if (rowsCleared) {
            rowsCleared = false
            reloadSnaps()
        }
    }

    // Set when onPause has cleared the rows, so onResume reloads them.
    private var rowsCleared = false

    /**
     * Called from onResume after onPause has emptied the adapter. It must refill the rows.
     */
    abstract fun reloadSnaps()

    /**
     * Called on a background thread by sendInputText as the view is destroyed.
     */
    abstract fun sendTextMessage(text: String)

    /**
     * Receives one path: the first selected video or a captured file of type 2.
     */
    abstract fun sendSingleMedia(mediaPath: String)

    /**
     * Receives every selected image path, or a one-item list for a captured photo.
     */
    abstract fun sendFiles(images: ArrayList<String>)

    abstract fun onSnapReceived(snap: Snap)
    abstract fun onSnapSent(snap: Snap)

    abstract fun sendLocation(location: Location)

    /**
     * Called on a background thread by sendMessage after the VIP check and input clearing.
     */
    abstract fun sendTextInternal(text: String)

    inner class ChatLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {
        // RecyclerView calls onItemsChanged when the adapter reports a full data-set change, and
        // every call is passed to onScrollListener.
        override fun onItemsChanged(recyclerView: RecyclerView) {
            super.onItemsChanged(recyclerView)
            onScrollListener.invoke(recyclerView)
        }
    }

    override fun onKeyEvent(keyCode: Int, event: KeyEvent?): Boolean {
        // Back closes an open emoji panel and consumes the key; otherwise the key goes to the base
        // handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && panelState != 0) {
            hideEmojiPanel(false)
            return true
        }
        return super.onKeyEvent(keyCode, event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UivaEventProfileUserInfoChanged?) {
        updateInputHint()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UivaEventIMFreeUpdate?) {
        updateInputHint()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UivaEventNeedVip?) {
        // When the limit has been reached, checkVipForChat opens the membership dialog as soon as
        // this event arrives.
        checkVipForChat()
        updateInputHint()
    }

    /**
     * 根据VIP状态更新输入框 hint 文案
     */
    private fun updateInputHint() {
        // With 2 free sends used by a non-VIP, the hint shows 3 remaining. VIPs and users with 5
        // or more sends used see an empty hint.
        val freeCount = AppPreferences.getImFreeSendCount()
        val isVip = UivaApplication.getApplicationInstance().currentUser.isVip
        if (isVip || freeCount >= 5) {
            binding.editInput.setHint("")
        } else {
            binding.editInput.setHint(getString(R.string.uiva_string_im_input_hint, 5 - freeCount))
        }
    }

    /**
     * The current user always gets the app's own avatar (the !! throws if it is null). Other users
     * get the cached value, then the chat user's avatar, then the URL carried by the message.
     */
    private fun resolveHeadUrlFor(userId: Long, headUrl: String): String {
        if (userId == UivaApplication.getInstance().uid) {
            return UivaApplication.getInstance().avatarUrl!!
        }
        return roleLookup[userId]?.headUrl ?: user?.avatar_url ?: headUrl
    }

    private fun resolveRoleTypeFor(userId: Long, defaultRoleType: Int): Int {
        val role: RoleInfo? = roleLookup[userId]
        // Falls back to the adapter's value for owners that are not yet cached.
        return role?.roleType ?: defaultRoleType
    }

    protected fun resolveNicknameFor(userId: Long, nickname: String): String {
        if (userId == UivaApplication.getInstance().uid) {
            // Same precedence as resolveHeadUrlFor: the current user's display name, then the
            // cache, the chat user's nickname, and finally the message's own nickname.
            return UivaApplication.getInstance().currentUser.displayNameOrNickName!!
        }
        return roleLookup[userId]?.nickname ?: user?.nick_name ?: nickname
    }

    /**
     * 用消息中的发送者信息更新缓存，返回缓存是否有变化
     */
    @Synchronized
    protected fun updateOwnerCache(vararg lists: List<Snap>): Boolean {
        // Synchronized so that concurrent callers do not interleave updates to roleLookup. A new
        // owner is inserted. A known owner is updated only by a snap with a higher id, at most one
        // field per snap because of the else-if chain, and snapId advances either way. Example:
        // cached from id 5, snap 10 with both a new name and a new head updates only the name.
        // Returns true if anything was inserted or changed.
        var willChange: Boolean = false
        for (snap: Snap in lists.toList().flatten()) {
            val role: RoleInfo? = roleLookup[snap.ownerId]
            if (role == null) {
                roleLookup.put(snap.ownerId, RoleInfo(snap.id, snap.owner_name.orEmpty(), snap.owner_head.orEmpty(), snap.highest_role_type))
                willChange = true
                continue
            }
            if (snap.id > role.snapId) {
                if (!TextUtils.equals(snap.owner_name, role.nickname) && !TextUtils.isEmpty(snap.owner_name)) {
                    role.nickname = snap.owner_name!!
                    willChange = true
                } else if (!TextUtils.equals(snap.owner_head, role.headUrl) && !TextUtils.isEmpty(snap.owner_head)) {
                    role.headUrl = snap.owner_head!!
                    willChange = true
                } else if (snap.highest_role_type != role.roleType) {
                    role.roleType = snap.highest_role_type
                    willChange = true
                }
                role.snapId = snap.id
            }
        }
        return willChange
    }

    /**
     * 按消息ID去重并按创建时间排序
     */
    protected fun mergeSnaps(vararg lists: List<Snap>): List<Snap> {
        // Snaps with the same id collapse, and the one from the later list wins. The result is
        // sorted by create_time ascending; ties keep HashMap order, which is unspecified.
        val mutableMap = HashMap<Long, Snap>()
        for (snap: Snap in lists.toList().flatten()) {
            mutableMap[snap.id] = snap
        }
        val result = ArrayList<Snap>(mutableMap.size)
        for (item in mutableMap.entries) {
            result.add(item.value)
        }
        return result.sortedBy { it.create_time }
    }

    protected fun getFirstVisiblePosition(): Int {
        val layout = binding.recyclerView.layoutManager as LinearLayoutManager
        // Prefers the first fully visible row and falls back to a partly visible one. It is -1
        // (RecyclerView.NO_POSITION) when no row is shown.
        var firstVisiblePosition: Int = layout.findFirstCompletelyVisibleItemPosition()
        if (firstVisiblePosition < 0) {
            firstVisiblePosition = layout.findFirstVisibleItemPosition()
        }
        return firstVisiblePosition
    }

    // 发送者的昵称、头像与角色，以及其来源消息的ID
    class RoleInfo(var snapId: Long, var nickname: String, var headUrl: String, var roleType: Int)

    companion object
}
