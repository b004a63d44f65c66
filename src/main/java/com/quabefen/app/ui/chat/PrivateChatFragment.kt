/*
 * Shows a one-to-one chat on top of BaseChatFragment, filling a ChatListAdapter with snaps loaded
 * through mChatManager in pages. initData registers the manager callbacks, binds the peer's avatar
 * and name, loads the newest snaps and requests fresh user info. The user info fills peerUser,
 * which the placeholder snap and the host activity header then use. Older pages load on
 * scroll-to-load-more, and the scroll position is kept on the item that was on screen. EventBus
 * events on the main thread merge synced snaps, reload after a clear, or rebind the peer after a
 * name change.
 */
package com.quabefen.app.ui.chat

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chatbox.store.ChatBoxManager
import app.chat.list.ChatListAdapter
import com.quabefen.app.UivaApplication
import com.quabefen.app.UivaPageRouter
import com.quabefen.app.base.UivaActivity
import com.quabefen.app.data.ChatBox
import com.quabefen.app.data.ChatImageMessage
import com.quabefen.app.data.ChatVideoMessage
import com.quabefen.app.data.Location
import com.quabefen.app.data.Snap
import com.quabefen.app.data.User
import com.quabefen.app.data.event.UivaEventChatDisplayNameChanged
import com.quabefen.app.greendao.SnapDao
import com.quabefen.app.socket.model.SnapClearSyncDone
import com.quabefen.app.socket.model.SnapSyncDone
import com.quabefen.http.model.CommonLoginData
import com.quabefen.http.rsp.CommonRsp
import org.greenrobot.eventbus.Subscribe
import image.ImageLoader
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import util.GsonUtils
import network.BaseObserver
import org.greenrobot.eventbus.ThreadMode
import app.thread.ThreadUtils

class PrivateChatFragment : BaseChatFragment() {

    companion object {

        /**
         * Puts the chat box in the fragment arguments under "CHAT_BOX".
         */
        fun newInstance(chatBox: ChatBox): PrivateChatFragment {
            val fragment = PrivateChatFragment()
            val args = Bundle()
            args.putParcelable("CHAT_BOX", chatBox)
            fragment.arguments = args
            return fragment
        }

        /**
         * Also stores the snap id under "TARGET_SNAP_ID" so the first load is sized to reach that
         * snap and scroll to it.
         */
        fun newInstanceAtSnap(chatBox: ChatBox, snap: Snap): PrivateChatFragment {
            val fragment = PrivateChatFragment()
            val args = Bundle()
            args.putParcelable("CHAT_BOX", chatBox)
            args.putLong("TARGET_SNAP_ID", snap.id)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set by bindPeerUser from the chat box and read when a sync needs a display name.
     */
    private var chatUser: User? = null
    /**
     * Null until fetchUserInfo gets a response with code 0.
     */
    private var peerUser: User? = null

    /**
     * Typed view over the base class field; each read casts mChatContentAdapter, so it must hold a
     * ChatListAdapter, which initAdapter ensures.
     */
    private var chatContentAdapter: ChatListAdapter
        get() = mChatContentAdapter as ChatListAdapter
        set(value) {
            mChatContentAdapter = value
        }

    override fun initAdapter() {
        chatContentAdapter = ChatListAdapter(requireActivity(), 0)
    }

    /**
     * Does nothing until peerUser is loaded, then rebuilds the placeholder with that user and
     * refreshes the host activity's header.
     */
    fun notifyPeerReady() {
        val user = peerUser
        if (user != null) {
            chatContentAdapter.setPlaceholderSnap(createPlaceholderSnap(), false)
            val activity = activity
            if (activity != null && activity is UivaPrivateChatActivity) {
                activity.refreshUser(user)
            }
        }
    }

    /**
     * The synthetic snap gets type -100 and the user from resolveUser, so it shows the fetched
     * profile once one exists.
     */
    fun createPlaceholderSnap(): Snap {
        val snap = Snap()
        snap.type = -100
        snap.oppizeUser = resolveUser()
        return snap
    }

    /**
     * Prefers the user fetched from the server and falls back to the copy stored in the chat box.
     */
    fun resolveUser(): User? {
        return if (peerUser != null) {
            peerUser
        } else {
            chatBox.getSingleUser(UivaApplication.getApplicationInstance().uid)
        }
    }

    /**
     * Requests the profile on the io scheduler and handles it on the main thread; the disposable
     * goes to addDisposable so it can be cleared with the others.
     */
    fun fetchUserInfo() {
        val peer = chatBox.getSingleUser(UivaApplication.getApplicationInstance().uid)
        if (peer != null) {
            addDisposable(UivaApplication.getApplicationInstance().baseApi
                .userInfo(peer.uid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : BaseObserver<Any>() {
                    override fun onData(any: Any) {
                        handleResp(any as CommonRsp<*>)
                    }

                    // Failures are ignored, so peerUser stays null and the chat-box user stays in
                    // use.
                    override fun onFailure(msg: String) {}

                    // Only code 0 is accepted; the new user is then shown and also handed to
                    // ChatBoxManager to update its stored copy.
                    fun handleResp(resp: CommonRsp<*>) {
                        if (resp.code == 0) {
                            this@PrivateChatFragment.peerUser = User((resp.data as CommonLoginData).user)
                            notifyPeerReady()
                            ChatBoxManager.getInstance().updateUserInfo(peerUser)
                        }
                    }
                }))
        }
    }

    override fun initData() {
        // A pending card is sent once and then cleared, so calling initData again does not send it
        // twice.
        if (chatJsonMessage != null) {
            val cardJson = GsonUtils.toJson(chatJsonMessage)
            sendCardMessage(cardJson)
            chatJsonMessage = null
        }
        // A locally created snap is appended at once, the empty view is hidden and the list
        // scrolls to the new last item.
        mChatManager.setCreateLocalSnap {
            chatContentAdapter.addSnap(it)
            binding!!.chatNoMsg.visibility = View.GONE
            scrollToPosition(chatContentAdapter.itemCount - 1)
        }
        // On completion the adapter gets the server's snap id and timestamp, and the prompt is
        // shown only while the host activity is not finishing.
        mChatManager.setCreateSnapFinished { result, snapId, timestamp ->
            chatContentAdapter.updateSentSnap(snapId, timestamp)
            val activity = requireActivity()
            if (activity is UivaActivity) {
                if (!activity.isFinishing()) activity.showTrackPrompt("cne_send_msg")
            }
        }
        mChatManager.setOnSnapCreateFail { status, snapId ->
            chatContentAdapter.refreshSnapState(snapId)
        }
        mChatManager.setOnSnapDataUpdate {
            chatContentAdapter.updateSnap(it)
        }
        chatContentAdapter.setScrollToBottomCallback { scrollToBottom() }
        // Pull-to-refresh is off; older history comes only through load-more.
        binding!!.refreshLayout.setEnableRefresh(false)
        binding!!.refreshLayout.setOnLoadMoreListener { this@PrivateChatFragment.loadOlderSnaps() }
        binding!!.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                binding!!.newMsgNumCard.visibility
            }
        })
        binding!!.newMsgNumCard.visibility = View.GONE
        bindPeerUser()
        // chatType starts as the unread count and keepScrollPosition later lowers it as unread
        // items are scrolled into view.
        chatType = chatBox.unread_count
        loadInitialSnaps(chatBox.unread_count)
        fetchUserInfo()
    }

    /**
     * Reloads the newest page with no unread count, so no unread-tracking scroll listener is
     * installed.
     */
    override fun reloadSnaps() {
        loadInitialSnaps(0)
    }

    override fun onSnapReceived(snap: Snap) {
        mChatManager.resendSnap(snap)
    }

    override fun onSnapSent(snap: Snap) {
        mChatManager.deleteSnap(snap)
    }

    override fun sendTextMessage(text: String) {
        mChatManager.sendSnapWithParams(chatBox.id, 1, null, text)
    }

    override fun sendFiles(imgPaths: java.util.ArrayList<String>) {
        beforeSend()
        mChatManager.sendImageMessage(ChatImageMessage(chatBox.id, imgPaths))
        afterSend()
    }

    override fun sendLocation(location: Location) {
        beforeSend()
        mChatManager.sendSnapWithParams(chatBox.id, 10, null, location)
        afterSend()
    }

    fun sendCardMessage(json: String) {
        mChatManager.sendSnapWithParams(chatBox.id, 6, null, json)
    }

    override fun onDestroyView() {
        // Disposes any pending 200 ms scroll timer before the view goes away, so its callback
        // cannot touch a destroyed binding.
        val disposable: Disposable? = subscription
        if (disposable != null) {
            ThreadUtils.dispose(disposable)
        }
        super.onDestroyView()
    }

    private fun beforeSend() {
    }

    private fun afterSend() {
    }

    /**
     * The avatar is loaded into the empty-chat header at 120 dp square, and tapping it opens that
     * user's profile.
     */
    private fun bindPeerUser() {
        val peer = chatBox.getSingleUser(UivaApplication.getInstance().currentUser.uid)
        chatUser = peer
        if (peer != null) {
            if (context is UivaPrivateChatActivity) {
                (context as UivaPrivateChatActivity).showDisplayName(peer)
            }
            ImageLoader.loadImage(peer.avatar_url, binding!!.chatNoMsgHead, dpToPx(120.0f), dpToPx(120.0f))
            binding!!.chatNoMsgHead.setOnClickListener {
                UivaPageRouter.openProfileDetail(activity, peer.uid)
            }
        }
    }

    /**
     * Counts the items from the first visible one to the end as seen; for example with 30 items,
     * first visible 10 and chatType 25, consumed is 20 and chatType becomes 5.
     */
    private fun keepScrollPosition() {
        var firstVisible = (binding!!.recyclerView.layoutManager as LinearLayoutManager)
            .findFirstVisibleItemPosition()
        // findFirstVisibleItemPosition returns a negative value when nothing is laid out, so it is
        // clamped to the first item.
        if (firstVisible < 0) firstVisible = 0
        val consumed = chatContentAdapter.getDataList().size - firstVisible
        chatType = chatType - consumed
    }

    private fun loadOlderSnaps() {
        // Pages backward from the adapter's lastId; with no snaps yet it starts from
        // Long.MAX_VALUE.
        var beforeId = chatContentAdapter.lastId
        if (beforeId == null) beforeId = Long.MAX_VALUE

        mChatManager.loadSnapList(chatBox.id, beforeId!!, 20) { slice ->
            if (slice != null) {
                // A full page of 20 means more may exist; a shorter page turns load-more off.
                binding!!.refreshLayout.setEnableLoadMore(slice.size == 20)
                val existing = chatContentAdapter.getDataList()
                // The snap on screen before the merge is remembered by id, because merging shifts
                // indices and the view must return to it.
                val anchor = existing[getFirstVisiblePosition()]
                val anchorId = anchor.id
                val merged = mergeSnaps(existing, slice)
                chatContentAdapter.setSnaps(merged)

                // Only positive ids are searched for, and the list scrolls to wherever that snap
                // landed after the merge.
                if (anchorId > 0L) {
                    val allItems = chatContentAdapter.getDataList()
                    var targetIndex = -1
                    for (i in allItems.indices) {
                        if (allItems.get(i).id == anchorId) {
                            targetIndex = i
                            break
                        }
                    }
                    scrollToPosition(targetIndex)
                }

                // A short page ends the history, so the placeholder snap is set, as on the initial
                // load.
                if (slice.size != 20) {
                    chatContentAdapter.setPlaceholderSnap(createPlaceholderSnap(), true)
                }
            }
            binding!!.refreshLayout.finishLoadMore()
        }
    }

    /**
     * Picks the first page size: for example 35 stored snaps at or after the target id load 35, 12
     * load 20; 50 unread load 50, 5 unread load 20.
     */
    private fun loadInitialSnaps(unreadCount: Int) {
        var loadCount = 0
        if (targetSnapID > 0L) {
            // Number of stored snaps of this chat box counted against the target snap id
            val totalCount = (ChatBoxManager.getInstance().daoSession
                .snapDao
                .queryBuilder()
                .where(
                    SnapDao.Properties.Chatbox_id.eq(chatBox.id),
                    SnapDao.Properties.Id.ge(targetSnapID)
                )
                .buildCount().count()
                .toInt())
            loadCount = if (totalCount > 20) totalCount else 20
        } else if (unreadCount > 20) {
            loadCount = unreadCount
        } else {
            loadCount = 20
        }

        // A val copy gives the callback a fixed page size to compare slice sizes against.
        val finalLoadCount = loadCount
        mChatManager.loadSnapList(chatBox.id, Long.MAX_VALUE, loadCount) { slice ->
            if (slice == null || slice.isEmpty()) {
                binding!!.chatNoMsg.visibility = View.GONE
                chatContentAdapter.clearSnaps()
                chatContentAdapter.setPlaceholderSnap(createPlaceholderSnap(), true)
                return@loadSnapList
            }
            // Load-more stays on only when the slice filled the requested count.
            binding!!.refreshLayout.setEnableLoadMore(slice.size == finalLoadCount)
            binding!!.chatNoMsg.visibility = View.GONE

            // Only with unread snaps: a scroll starts a one-shot 200 ms timer on the main thread,
            // restarted by any further scroll before it fires, that updates the unread count, swaps
            // in an empty scroll listener so it never fires again, and drops the subscription.
            if (unreadCount > 0) {
                // Unread tracking starts from the id of the first snap in the slice.
                lastSnapId = slice.get(0).id
                onScrollListener = { recycler ->
                    val delay = Flowable.just<Int?>(0)
                        .delay(200, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                    ThreadUtils.dispose(subscription)
                    subscription = delay.subscribe {
                        keepScrollPosition()
                        onScrollListener = { _ -> }
                        ThreadUtils.dispose(subscription)
                        subscription = null
                    }
                }
            }

            chatContentAdapter.setSnaps(slice)

            // With a target snap the list scrolls to its index, and not at all if it is not in the
            // slice; otherwise it scrolls to the newest item.
            if (targetSnapID > 0L) {
                var idx = -1
                for (i in slice.indices) {
                    if (slice.get(i).id == targetSnapID) {
                        idx = i
                        break
                    }
                }
                if (idx >= 0) scrollToPosition(idx)
            } else {
                scrollToPosition(slice.size - 1)
            }

            // Fewer snaps than requested means the whole history is loaded, so the placeholder
            // snap is set.
            if (slice.size != finalLoadCount) {
                chatContentAdapter.setPlaceholderSnap(createPlaceholderSnap(), true)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(snapSyncDone: SnapSyncDone) {
        // Only changes for this chat box are used, and deleted ids go into a set so duplicates are
        // removed before the adapter applies them.
        val added = snapSyncDone.getAddList(chatBox.id)
        val updated = snapSyncDone.getUpdateList(chatBox.id)
        val deleted = snapSyncDone.getDeleteList(chatBox.id)
        val removedIds = deleted.map { it.id }
        val unique = removedIds.toSet()
        // When updateOwnerCache returns true and a chat user is bound, the header gets a temporary
        // User whose nickname comes from resolveNicknameFor, falling back to an empty name.
        val clearedAll = updateOwnerCache(added, updated)
        if (clearedAll && chatUser != null) {
            val displayUser = User()
            displayUser.nick_name = resolveNicknameFor(chatUser!!.uid, chatUser!!.displayNameOrNickName.orEmpty())
            (context as UivaPrivateChatActivity).showDisplayName(displayUser)
        }
        binding!!.chatNoMsg.visibility = View.GONE
        chatContentAdapter.applySync(added, updated, unique, clearedAll)
    }

    /**
     * Sends type 1 text, as sendTextMessage does, but between the beforeSend and afterSend hooks.
     */
    override fun sendTextInternal(text: String) {
        beforeSend()
        mChatManager.sendSnapWithParams(chatBox.id, 1, null, text)
        afterSend()
    }

    override fun sendSingleMedia(videoPath: String) {
        beforeSend()
        mChatManager.sendVideoMessage(ChatVideoMessage(chatBox.id, videoPath))
        afterSend()
    }

    /**
     * After a clear sync, reloads the newest page as if nothing were unread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SnapClearSyncDone?) {
        if (event == null) return
        if (event is SnapClearSyncDone) {
            loadInitialSnaps(0)
        }
    }

    /**
     * Rebinds the peer so the header and empty-chat avatar use the changed display name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UivaEventChatDisplayNameChanged?) {
        if (event == null) return
        if (event is UivaEventChatDisplayNameChanged) {
            bindPeerUser()
        }
    }
}
