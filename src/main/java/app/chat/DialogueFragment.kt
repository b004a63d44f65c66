/*
 * Shows the chat list tab: on the first page, pinned rows for the latest system notice and for
 * customer service, followed by stored conversations read page by page from the local database.
 * loadChatBoxList is the one path that fills the list. Lifecycle callbacks, load-more and the
 * event bus handlers set pageIndex and call it, and its isLoading and loadAgain pair stops loads
 * from overlapping. After a load completes, refreshOnlineStatus gives the uids of visible
 * one-to-one rows to OnlineStatusManager, and UivaEventOnlineStatusSync rebinds those rows.
 * Deleting a row updates the adapter and the database at once, then sends the removal and
 * read-status requests together.
 */
package app.chat

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import recycler.BaseViewHolder
import app.call.AppPreferences
import app.call.BindingFragment
import app.databinding.FragmentDialogueBinding
import org.greenrobot.eventbus.Subscribe
import app.ui.dialog.ListDividerDecoration
import app.message.ImRequests
import app.message.OnlineStatusManager
import app.tab.TabState
import chatbox.store.ChatBoxManager
import com.auvchat.proto.club9.Club9Object
import com.google.gson.Gson
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.UivaMainActivity
import com.quabefen.app.UivaPageRouter
import com.quabefen.app.base.ActivityPolicy
import com.quabefen.app.data.ChatBox
import com.quabefen.app.data.SysNotifyLatestInfo
import com.quabefen.app.data.TopAnchorsResp
import com.quabefen.app.data.User
import com.quabefen.app.data.event.UivaEventChatBoxRemove
import com.quabefen.app.data.event.UivaEventChatSnapUnreadCountChanged
import com.quabefen.app.data.event.UivaEventOnlineStatusSync
import com.quabefen.app.data.event.UivaEventVIPSuccess
import com.quabefen.app.greendao.ChatBoxDao
import com.quabefen.app.socket.model.ActivityNotifyEvent
import com.quabefen.app.socket.model.ChatBoxSyncDone
import com.quabefen.app.socket.model.SnapClearSyncDone
import com.quabefen.app.socket.model.SnapSyncDone
import com.quabefen.app.socket.rsp.SocketCommonObserver
import com.quabefen.app.socket.rsp.SocketRsp
import com.quabefen.app.ui.chat.UivaSystemNotificationActivity
import com.quabefen.app.ui.chat.adapter.DialogueAdapter
import com.quabefen.app.ui.profile.GetMemberShipDialogActivity
import com.quabefen.app.ui.profile.dialog.CustomServiceDialog
import com.quabefen.base.BaseApplication
import com.quabefen.http.rsp.CommonRsp
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import network.BaseObserver
import net.aihelp.config.ConversationConfig
import net.aihelp.config.FaqConfig
import net.aihelp.config.UserConfig
import net.aihelp.config.enums.ConversationIntent
import net.aihelp.config.enums.ShowConversationMoment
import net.aihelp.init.AIHelpSupport
import org.greenrobot.eventbus.ThreadMode
import util.GsonUtils

/**
 * 通知和会话列表
 */
class DialogueFragment : BindingFragment<FragmentDialogueBinding>(),
    BaseViewHolder.OnItemClickListener<ChatBox> {

    private lateinit var dialogueAdapter: DialogueAdapter
    /**
     * Zero-based page of stored rows to read next. At 0 the load replaces the adapter contents and
     * adds the pinned rows, and a positive value appends. -1 is set after the last page, when
     * load-more is disabled.
     */
    private var pageIndex = 0
    /**
     * True between onResume and onPause. It gates the online-status refresh after a load and the
     * rebind on a status sync event.
     */
    private var isResumed = false
    /**
     * True while the list is dragged or settling. Status sync events are ignored during that time,
     * and a refresh runs once scrolling stops.
     */
    private var isScrolling = false

    /**
     * Rows per database page. Page n reads from offset n*50, so page 2 reads stored rows 100 to
     * 149.
     */
    private val pageSize = 50

    // Stored rows read for the last page, counted before the showChatBox filter.
    @Volatile
    private var lastQueryCount = 0

    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Holds only the latest help dialog, so opening a new one can dismiss the previous one.
     */
    private var customServiceDialog: CustomServiceDialog? = null

    override fun onVisibleStart() {
        super.onVisibleStart()
        //点击tab的时候更新状态
        TabState.update(1)
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
        // Resetting the page means the next load starts again from the top, whatever triggers it.
        pageIndex = 0
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        // loadSysNotifyInfo reloads the first page by itself when the server returns notice data.
        loadSysNotifyInfo()
        refreshOnlineStatus(false)
        // The enable-notifications banner shows only while notifications are off. Tapping it opens
        // settings through the listener set in initViews.
        if (ActivityPolicy.isNotificationEnable) {
            binding.enableNotifyLayout.visibility = View.GONE
        } else {
            binding.enableNotifyLayout.visibility = View.VISIBLE
        }

    }

    override fun initViews() {

        pageIndex = 0
        loadChatBoxList()

        binding.refreshLayout.setEnableRefresh(false)
        // Pull-to-refresh is off and load-more is on. Load-more calls loadChatBoxList without
        // touching pageIndex, so it appends the page after the last one read.
        binding.refreshLayout.setEnableLoadMore(true)
        linearLayoutManager = LinearLayoutManager(context)
        binding.dialogueListRecycler.layoutManager = linearLayoutManager
        // Keeps 20 off-screen row views bound, so short scrolls back do not rebind them.
        binding.dialogueListRecycler.setItemViewCacheSize(20)
        // Dividers start 100 dp from the left edge.
        binding.dialogueListRecycler.addItemDecoration(
            ListDividerDecoration(
                requireContext(), leftMargin = dpToPx(100f)
            )
        )

        dialogueAdapter = DialogueAdapter(requireActivity())
        dialogueAdapter.setOnItemClickListener(this)
        dialogueAdapter.listener = object : DialogueAdapter.OnItemLongClickListener {
            override fun onItemLongClick(position: Int, t: ChatBox, view: View) {
                // Only type 0 rows, the only type the database query returns, get the delete menu.
                // Pinned rows ignore long press.
                if (t.type == 0) {
                    val popupMenu = PopupMenu(requireActivity(), view)
                    popupMenu.gravity = Gravity.CENTER
                    popupMenu.menuInflater.inflate(R.menu.menu_del, popupMenu.menu)
                    popupMenu.show()
                    // Any item in the menu deletes the conversation through saveAndLoadChatBox.
                    popupMenu.setOnMenuItemClickListener { _ ->
                        saveAndLoadChatBox(t)
                        true
                    }
                }
            }
        }
        binding.dialogueListRecycler.adapter = dialogueAdapter
        binding.dialogueListRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling stops, the visible uids replace the tracked set in
                // OnlineStatusManager (setUsers, not addUsers).
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScrolling = false
                    refreshOnlineStatus(false)
                } else {
                    isScrolling = true
                }
            }
        })
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            loadChatBoxList()
        }
        binding.refreshLayout.setOnLoadMoreListener { loadChatBoxList() }
        binding.enableNotifyLayout.setOnClickListener {
            ActivityPolicy.selectSetting(requireActivity())
        }
    }

    /**
     * 会话点击回调
     */
    override fun onItemClick(position: Int, t: ChatBox) {

        // Type 0 rows come from the database, 5 is the notice row built by buildSysNotifyBox, and
        // 100 is the service row added on the first page. 101 opens the membership dialog. Other
        // types do nothing.
        when (t.type) {
            0 -> {
                val homeActivity = activity
                // The chat opens only when the host is UivaMainActivity and is not finishing.
                // Otherwise the tap is ignored.
                if (null != homeActivity && homeActivity is UivaMainActivity && !homeActivity.isFinishing) {
                    UivaPageRouter.chatWith(homeActivity, t.id)
                }
            }

            5 -> {
                val intentSys = Intent(context, UivaSystemNotificationActivity::class.java)
                startActivity(intentSys)
            }

            100 -> {
                showCustomServiceDialog()
            }

            101 -> {
                GetMemberShipDialogActivity.start(
                    requireActivity(),
                    11,
                    3
                )
            }
        }

    }

    /**
     * Set once the top anchors request returns code 0. Later loads then read only the database.
     */
    private var hasTopAnchors = false
    /**
     * isLoading stays true from the call until onComplete or onError. loadAgain records any call
     * that arrived in between.
     */
    var isLoading = false
    private var loadAgain = false
    /**
     * Set when a load is requested and again when its observer subscribes.
     */
    var lastLoadTime = 0L

    /**
     * 展示一个帮助中心弹窗
     */
    private fun showCustomServiceDialog() {
        // Dismissing the previous dialog first keeps at most one on screen.
        if (customServiceDialog != null) {
            customServiceDialog?.dismiss()
            customServiceDialog = null
        }
        val dialog = CustomServiceDialog(requireContext())
        customServiceDialog = dialog
        // Each action cancels the dialog before it acts, so the dialog is already gone when the
        // next screen opens.
        dialog.setPrimaryClickAction {
            dialog.cancel()
        }
        dialog.setPhoneClickAction {
            dialog.cancel()
            sendWhatsAppInfo()
        }
        dialog.setAihelpClickAction {
            dialog.cancel()
            showAiHelpConversation()
        }
        dialog.show()
    }

    /**
     *  展示AI客服页面
     */
    private fun showAiHelpConversation() {

        // The conversation opens in bot mode, with the human-support button always shown on the
        // bot page.
        val conversationConfig = ConversationConfig.Builder()
            .setConversationIntent(ConversationIntent.BOT_SUPPORT)
            .setAlwaysShowHumanSupportButtonInBotPage(true)
            .build()

        val faqConfig = FaqConfig.Builder()
            .setShowConversationMoment(ShowConversationMoment.ALWAYS)
            .setConversationConfig(conversationConfig)
            .build()

        AIHelpSupport.showConversation(conversationConfig)

        // The user info is sent after the conversation is shown. It carries ucode as the user id
        // and the current nickname.
        val userConfig = UserConfig.Builder()
            .setUserId(UivaApplication.getInstance().ucode.toString())
            .setUserName(UivaApplication.getInstance().currentUser.nick_name)
            .build()

        AIHelpSupport.updateUserInfo(userConfig)
    }

    /**
     * 开启WhatsApp
     */
    private fun sendWhatsAppInfo() {
        // The prefilled text is the app name and version, then ID, NAME, VIP, Brand and Lang
        // fields, each followed by two spaces.
        val builder = StringBuilder()
        val clientInfo = UivaApplication.getApplicationInstance().buildClientInfo()
        builder
            .append(requireActivity().getString(R.string.app_name))
            .append(
                " Version:"
                        + clientInfo.version
                        + " "
            )
        val user = UivaApplication.getApplicationInstance().currentUser
        builder
            .append("ID:" + user.ucode + "  ")
            .append("NAME:" + user.nick_name + "  ")
            .append("VIP:" + user.isVip + "  ")
            .append(
                "Brand:"
                        + clientInfo.brand
                        + "  "
            )
            .append(
                "Lang:"
                        + clientInfo.lang
                        + "  "
            )
        val config = UivaApplication.getApplicationInstance().config
        // The phone number is config.extensions.contact_number. It becomes null when config or
        // extensions is missing.
        val customerServicePhone: String? = if (config != null) {
            val extensions = config.extensions
            if (extensions != null) {
                extensions.contact_number
            } else {
                null
            }
        } else {
            null
        }

        // 构建带有预填消息的 WhatsApp URL
        val url = "https://api.whatsapp.com/send?phone=" + customerServicePhone + "&text=" + Uri.encode(builder.toString())

        // 创建 Intent 以打开 WhatsApp
        val whatsappIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Opens an ACTION_VIEW intent for the api.whatsapp.com send URL built above, with only the
        // message text passed through Uri.encode.
        requireActivity().startActivity(whatsappIntent)
    }

    //拉取会话列表
    private fun loadChatBoxList() {


        // Only one load runs at a time. A call made while loading is queued: the first page loads
        // again once the running load completes, so what a sync wrote meanwhile shows.
        if (isLoading) {
            loadAgain = true
            return
        }

        // Set before the observable is built, so calls made while this load runs, including the
        // event handlers, are queued rather than started.
        isLoading = true
        lastLoadTime = System.currentTimeMillis()
        var anchorsObservable: Observable<List<ChatBox>>

        //只有第一次加载anchors数据，后续加载从数据库取
        if (hasTopAnchors) {
            // Later loads read only the database and keep the Weight values written by the first
            // successful anchor load.
            anchorsObservable = createChatBoxObservable(null)
        } else {
            // The first load asks the server for top anchors, and topAnchorsMapper marks them in
            // the database before the page query. Any error falls back to a plain database read.
            anchorsObservable =
                UivaApplication.getInstance().uivaApi.coinsAnchors.flatMap(topAnchorsMapper()).onErrorResumeNext(createChatBoxObservable(null))
        }

        // Only the first page gets the pinned rows, so appended pages never repeat them.
        if (pageIndex == 0) {
            // The service row is always added. The notice row is added only when notice info has
            // been saved, and it comes first.
            val zip = Observable.create { emitter: ObservableEmitter<List<ChatBox>> ->
                //1 置顶系统通知
                val sysNotifyLatestData = AppPreferences.getSysNotifyLatestInfo()
                val sysNotifyBox = mutableListOf<ChatBox>()
                if (sysNotifyLatestData != null) {
                    val sysNotifyChatBox = buildSysNotifyBox(sysNotifyLatestData, 5)
                    sysNotifyBox.add(sysNotifyChatBox)
                }

                //2 置顶客户服务
                sysNotifyBox.add(ChatBox().apply {
                    this.type = 100
                })
                emitter.onNext(sysNotifyBox)
                emitter.onComplete()
            }
            // zip waits for both lists and puts the pinned rows first. For example, notice,
            // service and up to 50 stored rows give at most 52 items.
            anchorsObservable = Observable.zip(
                anchorsObservable,
                zip
            ) { list: List<ChatBox>, sysNotifyBox: List<ChatBox> ->
                val dataList = mutableListOf<ChatBox>()
                dataList.addAll(sysNotifyBox)
                dataList.addAll(list)
                dataList
            }
        }
        // Database and network work run on the io scheduler. Results reach the adapter on the main
        // thread.
        addDisposable(anchorsObservable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<List<ChatBox>>() {
                override fun onStart() {
                    super.onStart()
                    lastLoadTime = System.currentTimeMillis()
                }

                override fun onNext(query: List<ChatBox>) {
                    StringBuilder().append("query=").append(query.size)
                    if (pageIndex == 0) {
                        // setItems replaces the whole list, and appendItems adds the new page
                        // below the rows already shown.
                        dialogueAdapter.setItems(query)
                    } else {
                        dialogueAdapter.appendItems(query)
                    }
                    // The count is the stored rows read before the showChatBox filter, without
                    // the pinned rows. For example, 48 stored rows make this the last page.
                    if (lastQueryCount < pageSize) {
                        pageIndex = -1
                        binding.refreshLayout.setEnableLoadMore(false)
                    } else {
                        // A full page was read, so the next load-more reads the following offset.
                        pageIndex++
                        binding.refreshLayout.setEnableLoadMore(true)
                    }
                }

                override fun onError(e: Throwable) {
                    // An error clears isLoading and stops the indicators. The rows already shown
                    // and pageIndex stay as they were.
                    isLoading = false
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    if (loadAgain) {
                        loadAgain = false
                        pageIndex = 0
                        loadChatBoxList()
                    }
                }

                override fun onComplete() {
                    isLoading = false
                    // Refresh and load-more indicators are finished here and on error.
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()

                    if (isResumed) {
                        // After a load, addUsers adds the uids of the visible rows, including rows
                        // that were just loaded.
                        refreshOnlineStatus(true)
                    }
                    // A queued call always reloads from page 0, even when it came from load-more.
                    if (loadAgain) {
                        loadAgain = false
                        pageIndex = 0
                        loadChatBoxList()
                    }
                }
            }))
    }

    /**
     * Reads one page at the pageIndex current when the observable is subscribed. Anchors are
     * marked first only when anchorUids is non-null and non-empty, and an empty list leaves every
     * Weight unchanged.
     */
    private fun createChatBoxObservable(anchorUids: List<Long>?): Observable<List<ChatBox>> {
        return Observable.create { emitter: ObservableEmitter<List<ChatBox>> ->
            val chatBoxDao = ChatBoxManager.getInstance().daoSession.chatBoxDao
            if (anchorUids != null && anchorUids.isNotEmpty()) {
                try {
                    //把原先是主播的数据
                    val delAnchors = chatBoxDao.queryBuilder().where(ChatBoxDao.Properties.Weight.eq(1)).build()
                        .list()
                    // The order matters: rows from Weight.eq(1) are reset to 0 first, then the
                    // current anchors are set to 1. An owner found in both sets ends at 1.
                    ChatBoxManager.getInstance().setWeight(delAnchors, 0)
                    val anchorUivaUsers = ChatBoxManager.getInstance().getChatBoxesByOwnerIds(anchorUids)
                    ChatBoxManager.getInstance().setWeight(anchorUivaUsers, 1)
                } catch (e: Exception) {
                    // A failed Weight update is only printed. The page query below still runs.
                    e.printStackTrace()
                }

            }
            // 分页加载初始化
            val query = chatBoxDao.queryBuilder()
                .where(
                    ChatBoxDao.Properties.Weight.notEq(-1),
                    ChatBoxDao.Properties.Type.eq(0)
                )
                .orderDesc(ChatBoxDao.Properties.Weight, ChatBoxDao.Properties.Update_time).offset(pageIndex * pageSize).limit(pageSize).build()
                .list()
            // The query keeps type 0 rows whose Weight is not -1, sorted by Weight and then
            // update_time, both descending, so anchors with Weight 1 come first. The count is
            // written here on the io thread and read in onNext on the main thread.
            lastQueryCount = query.size
            for (chatBox in query) {
                // setLastInfoData runs on every fetched row, including rows the filter then drops.
                chatBox.setLastInfoData()
            }
            val resultList = query.filter { it.showChatBox() }

            emitter.onNext(resultList)
            emitter.onComplete()
        }
    }

    /**
     * Builds a pinned row of the given type from the saved notice info. The row has no database
     * identity.
     */
    private fun buildSysNotifyBox(latestInfo: SysNotifyLatestInfo, type: Int): ChatBox {
        return ChatBox().apply {
            this.type = type
            // The row shows showTitle, or title when showTitle is null or empty.
            this.additional_info = if (TextUtils.isEmpty(latestInfo.showTitle)) latestInfo.title else latestInfo.showTitle
            this.update_time = latestInfo.update_time
            this.unread_count = latestInfo.unread_count.toInt()
        }
    }

    /**
     * Fetches the latest system notice. On non-null data it saves the data as JSON for the pinned
     * row and reloads page 0.
     */
    private fun loadSysNotifyInfo() {
        addDisposable(UivaApplication.getInstance().uivaApi.sysNotifyLatestInfo().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : BaseObserver<CommonRsp<*>>() {
                override fun onData(userCommonRsp: CommonRsp<*>) {
                    val data = userCommonRsp.data as SysNotifyLatestInfo?
                    if (data != null) {
                        AppPreferences.saveSysNotifyLastInfo(GsonUtils.toJson(data))
                        pageIndex = 0
                        loadChatBoxList()
                    }
                }

                override fun onEnd() {
                    super.onEnd()
                    // Posted whether or not the request succeeded. This fragment also subscribes
                    // to the event, so it starts another first-page load, queued through loadAgain
                    // if one is running.
                    UivaApplication.getEventBus().post(UivaEventChatSnapUnreadCountChanged())
                }
            }))
    }

    /**
     * Turns the top anchors response into a page read. hasTopAnchors is set only on code 0, so a
     * failing code makes the next load ask again.
     */
    private fun topAnchorsMapper(): Function<CommonRsp<*>, Observable<List<ChatBox>>> {
        return Function { userCommonRsp ->
            val listObservable: Observable<List<ChatBox>>
            if (userCommonRsp.code == 0) {
                hasTopAnchors = true
                // The list stays empty when data or top_anchors is null, and
                // createChatBoxObservable then skips the Weight update.
                val anchorUids: MutableList<Long> = ArrayList()
                val anchorsRsp = userCommonRsp.data as TopAnchorsResp?
                val topAnchors: List<User>? = anchorsRsp?.top_anchors
                if (topAnchors != null) {
                    for (anchor in topAnchors) {
                        anchorUids.add(anchor.uid)
                    }
                }
                listObservable = createChatBoxObservable(anchorUids)
            } else {
                listObservable = createChatBoxObservable(null)
            }
            listObservable
        }
    }

    private fun refreshOnlineStatus(forceUpdate: Boolean) {

        // Nothing is sent when the list is empty or the app is in the background.
        val itemCount = dialogueAdapter.getItemCount()
        // 列表为空，不需要刷新在线状态
        if (itemCount <= 0) {
            return
        }
        if (!BaseApplication.isForeground()) {
            return
        }
        val uids: MutableList<Long> = ArrayList<Long>()
        val visibleDatas: List<ChatBox> = getVisibleChatBoxes() ?: return

        for (chatBox in visibleDatas) {
            if (chatBox.type == 0) {
                // Each type 0 row asks getSingleUser with the current uid, and rows where it
                // returns null add no uid.
                val uivaUser = chatBox.getSingleUser(UivaApplication.getApplicationInstance().uid)
                if (uivaUser != null) {
                    uids.add(uivaUser.uid)
                }
            }
        }
        if (uids.isEmpty()) {
            return
        }
        // true adds the uids to the tracked set. false replaces the set with the uids now visible.
        if (forceUpdate) {
            OnlineStatusManager.getInstance().addUsers(uids)
        } else {
            OnlineStatusManager.getInstance().setUsers(uids)
        }
    }

    /**
     * Returns the adapter rows now on screen, or null when nothing can be sliced.
     */
    private fun getVisibleChatBoxes(): List<ChatBox>? {
        val chatBoxes: MutableList<ChatBox> = dialogueAdapter.items
        if (chatBoxes.isEmpty()) {
            return null
        }
        val firstItemPosition: Int = linearLayoutManager.findFirstVisibleItemPosition()
        val lastItemPosition: Int = linearLayoutManager.findLastVisibleItemPosition()
        // The last visible position is clamped to the adapter end. For example, first 3, last 12
        // and 10 items give rows 3 to 9.
        var end: Int = if (lastItemPosition >= dialogueAdapter.itemCount) {
            dialogueAdapter.itemCount - 1
        } else {
            lastItemPosition
        }

        StringBuilder().append("DialogueFragment refreshOnlineStatus 2 ").append(firstItemPosition).append(" - ").append(end)

        // A position of -1 from the layout manager means nothing is laid out. Null is returned,
        // and the caller skips the refresh.
        if (firstItemPosition < 0 || end < 0) {
            return null
        }
        return chatBoxes.slice(firstItemPosition..end)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(chatBoxSyncDone: ChatBoxSyncDone) {
        StringBuilder().append("chatBoxSyncDone:").append(Gson().toJson(chatBoxSyncDone))
        // The sync changed stored rows, so the list reloads from page 0.
        pageIndex = 0
        loadChatBoxList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(snapSyncDone: SnapSyncDone) {
        StringBuilder().append("SnapSyncDone：").append(Gson().toJson(snapSyncDone))
        pageIndex = 0
        loadChatBoxList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UivaEventChatSnapUnreadCountChanged) {
        StringBuilder().append("UivaEventChatSnapUnreadCountChanged:").append(Gson().toJson(event))
        pageIndex = 0
        loadChatBoxList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(data: Club9Object.SysNotify) {
        StringBuilder().append("NovaObject.SysNotify:").append(Gson().toJson(data))
        // A new notice refetches the notice info, which reloads the list when data comes back.
        pageIndex = 0
        loadSysNotifyInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(data: ActivityNotifyEvent) {
        StringBuilder().append("ActivityNotifyEvent:").append(Gson().toJson(data))
        pageIndex = 0
        loadChatBoxList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(snapSyncDone: SnapClearSyncDone) {

        StringBuilder().append("SnapClearSyncDone:").append(Gson().toJson(snapSyncDone))
        pageIndex = 0
        loadChatBoxList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(updated: UivaEventOnlineStatusSync) {
        // The status rebind is skipped when the activity is gone or finishing, while scrolling, or
        // while paused.
        if (activity == null || activity?.isFinishing == true) {
            return
        }
        if (isScrolling) {
            return
        }
        if (!isResumed) {
            return
        }
        val firstItemPosition: Int = linearLayoutManager.findFirstVisibleItemPosition()
        val lastItemPosition: Int = linearLayoutManager.findLastVisibleItemPosition()
        // Rebinds only the visible range, with payload false. For example, first 2 and last 8
        // rebind 7 rows.
        dialogueAdapter.notifyItemRangeChanged(firstItemPosition, lastItemPosition - firstItemPosition + 1, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(updated: UivaEventVIPSuccess) {
        pageIndex = 0
        // The list reloads from page 0 after a VIP purchase succeeds.
        loadChatBoxList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UivaEventChatBoxRemove?) {
        // Removal requested elsewhere follows the same path as the long-press delete.
        if (event != null) {
            StringBuilder().append("ChatBoxRemoveEvent: ").append(event.chatBox.id)
            saveAndLoadChatBox(event.chatBox)
        }
    }

    /**
     * Removes the row from the adapter and the database before any request is sent. Because of
     * that order, the row is gone locally even if the server calls fail.
     */
    private fun saveAndLoadChatBox(t: ChatBox) {
        dialogueAdapter.removeChatBox(t)
        // 修改本地数据库
        ChatBoxManager.getInstance().deleteChatBoxes(listOf(t))
        val uids: MutableList<Long> = ArrayList<Long>()
        uids.add(t.id)


        // 同时调用多个接口，都组合到一起执行
        val observable: Observable<SocketRsp> = Observable.zip(
            ImRequests.removeChatboxes(uids), ImRequests.updateChatboxReadedStatus(t.id),
            { res1, _ -> res1 }
        )

        addDisposable(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : SocketCommonObserver() {
                override fun onStart() {
                    super.onStart()
                    // The loading indicator stays from subscription until onEnd, which covers both
                    // requests.
                    showLoading()
                }

                override fun onEnd() {
                    super.onEnd()
                    dismissLoading()
                }

                override fun onSuccess(baseRsp: SocketRsp) {
                    // onSuccess receives only the removal response, and showCommonRspFailMsg is
                    // called on it.
                    baseRsp.showCommonRspFailMsg()
                }
            }))

    }
}
