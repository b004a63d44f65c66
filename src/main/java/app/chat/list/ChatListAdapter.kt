package app.chat.list

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChatContentTextItemBinding
import app.databinding.ChatContentUnknownItemBinding
import app.databinding.ChatImGiftContentBinding
import app.databinding.ChatImageContentBinding
import app.databinding.ChatVideoItemBinding
import app.databinding.ListItemChatFrameBinding
import app.thread.ThreadUtils
import com.quabefen.app.data.ChatGiftSnap
import com.quabefen.app.data.ChatJsonMessage
import com.quabefen.app.data.Snap
import com.quabefen.app.ui.call.UivaGiftPlayerActivity
import com.quabefen.app.ui.chat.adapter.ChatBaseRecylerAdapter
import com.quabefen.app.ui.media.video.VideoPreViewActivity
import image.ImageLoader
import screen.ScreenUtils
import util.GsonUtils

/**
 * The messages of one chat (chatType 0) or of the system notices, oldest first. A snap of type
 * PLACEHOLDER stands first in the list once the oldest snap is shown, and carries the other user.
 */
class ChatListAdapter(private val activity: Activity, private val chatType: Int) : ChatBaseRecylerAdapter() {

    private var scrollToBottom: () -> Unit = {}

    fun setScrollToBottomCallback(callback: () -> Unit) {
        scrollToBottom = callback
    }

    fun getDataList(): MutableList<Snap> = snaps

    var messages: List<Snap>
        get() = snaps
        set(value) {
            setSnaps(value)
        }

    val isEmpty: Boolean get() = snaps.none { it.type != PLACEHOLDER }

    /** Id of the oldest snap shown, or null. */
    val earliestSentId: Long? get() = snaps.firstOrNull { it.type != PLACEHOLDER }?.id

    /** Id of the newest snap shown, or null. */
    val latestSentId: Long? get() = snaps.lastOrNull { it.type != PLACEHOLDER }?.id

    /** Create time of the oldest snap shown, the bound up to which older snaps are loaded. */
    val lastId: Long? get() = snaps.firstOrNull { it.type != PLACEHOLDER }?.create_time

    fun setSnaps(list: List<Snap>) {
        val placeholder = snaps.firstOrNull { it.type == PLACEHOLDER }
        snaps.clear()
        if (placeholder != null) snaps.add(placeholder)
        snaps.addAll(list.filter { it.type != PLACEHOLDER })
        notifyDataSetChanged()
    }

    fun clearSnaps() {
        clear()
    }

    /** Adds the snaps not shown yet and keeps the list in time order. */
    fun appendSnaps(list: List<Snap>) {
        val shown = snaps.map { it.id }.toSet()
        val placeholder = snaps.firstOrNull { it.type == PLACEHOLDER }
        val merged = (snaps.filter { it.type != PLACEHOLDER } + list.filter { it.id !in shown })
            .sortedWith(compareBy<Snap>({ it.create_time }, { it.id }))
        snaps.clear()
        if (placeholder != null) snaps.add(placeholder)
        snaps.addAll(merged)
        notifyDataSetChanged()
    }

    /**
     * Puts the placeholder first. With add false it only replaces one already shown.
     */
    fun setPlaceholderSnap(snap: Snap, add: Boolean) {
        if (snaps.isNotEmpty() && snaps[0].type == PLACEHOLDER) {
            snaps[0] = snap
            notifyItemChanged(0)
        } else if (add) {
            snaps.add(0, snap)
            notifyItemInserted(0)
        }
    }

    /** The snap sent under localId got serverId from the server: it is sent. */
    fun updateSentSnap(localId: Long, serverId: Long) {
        val index = snaps.indexOfFirst { it.local_id == localId }
        if (index >= 0) {
            snaps[index].id = serverId
            snaps[index].snap_send_status = 0
            notifyItemChanged(index)
        }
    }

    fun updateRange(localId: Long, serverId: Long) {
        updateSentSnap(localId, serverId)
    }

    /** The snap sent under localId failed. */
    fun refreshSnapState(localId: Long) {
        val index = snaps.indexOfFirst { it.local_id == localId }
        if (index >= 0) {
            snaps[index].snap_send_status = 2
            notifyItemChanged(index)
        }
    }

    fun removeById(id: Long) {
        val index = snaps.indexOfFirst { it.local_id == id || it.id == id }
        if (index >= 0) {
            snaps.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /**
     * Applies a sync to the shown list: removes the deleted ids, updates and adds, then scrolls to
     * the bottom when something was added. redrawAll redraws every row (senders' names changed).
     */
    fun applySync(added: List<Snap>, updated: List<Snap>, removedIds: Set<Long>, redrawAll: Boolean) {
        snaps.removeAll { it.type != PLACEHOLDER && it.id in removedIds }
        for (snap in updated) {
            val index = snaps.indexOfFirst { it.id == snap.id }
            if (index >= 0) snaps[index] = snap
        }
        val before = snaps.size
        appendSnaps(added.filter { a -> snaps.none { it.id == a.id || (a.local_id != 0L && it.local_id == a.local_id && it.id != a.id) } })
        if (redrawAll) notifyDataSetChanged()
        if (snaps.size > before) scrollToBottom()
    }

    override fun showGiftAnimation() {
        for (snap in snaps.asReversed()) {
            val json = snap.json_content ?: continue
            val message = GsonUtils.parseString(json, ChatJsonMessage::class.java) as ChatJsonMessage? ?: continue
            if (message.category == 8 && !message.animation_url.isNullOrEmpty()) {
                UivaGiftPlayerActivity.start(activity, message.animation_url!!)
            }
            return
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val frame = ListItemChatFrameBinding.inflate(LayoutInflater.from(activity), parent, false)
        return FrameHolder(frame)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FrameHolder).bind(snaps[position])
    }

    private inner class FrameHolder(val frame: ListItemChatFrameBinding) : RecyclerView.ViewHolder(frame.root) {

        fun bind(snap: Snap) {
            val inflater = LayoutInflater.from(activity)
            val area = frame.highlightArea
            area.removeAllViews()
            frame.newMsgTag.visibility = View.GONE
            frame.chatDateTime.visibility = View.GONE
            val size = ScreenUtils.dp(40f)
            if (snap.type == PLACEHOLDER) {
                val user = snap.oppizeUser
                ImageLoader.load(user?.avatar_url, frame.chatFrameHead, size, size)
                frame.chatFrameTime.text = user?.displayNameOrNickName
                frame.stateLayout.visibility = View.GONE
                frame.itemFrame.setOnLongClickListener(null)
                frame.itemFrame.setOnClickListener(null)
                return
            }
            ImageLoader.load(headUrlOf(snap.ownerId, snap.owner_head.orEmpty()), frame.chatFrameHead, size, size)
            frame.chatFrameTime.text = if (snap.create_time > 0) ThreadUtils.formatDate(snap.create_time) else ""
            when (snap.type) {
                TEXT -> ChatContentTextItemBinding.inflate(inflater, area, true).chatText.text = snap.text_content
                IMAGE, STICKER -> {
                    val image = ChatImageContentBinding.inflate(inflater, area, true)
                    ImageLoader.load(snap.img_original_url, image.chatImage, ScreenUtils.dp(160f), ScreenUtils.dp(160f))
                }
                VIDEO -> ImageLoader.loadVideoCover(snap.cover_url, ChatVideoItemBinding.inflate(inflater, area, true).chatVideoCover,
                    ScreenUtils.dp(160f), ScreenUtils.dp(200f))
                else -> {
                    // A JSON snap of category 8 is a gift: its icon, name and price.
                    val gift = if (snap.type == JSON) GsonUtils.parseString(snap.json_content, ChatGiftSnap::class.java) as ChatGiftSnap? else null
                    if (gift?.category != 8) ChatContentUnknownItemBinding.inflate(inflater, area, true) else {
                        val row = ChatImGiftContentBinding.inflate(inflater, area, true)
                        ImageLoader.load(gift.icon, row.chatImGiftIcon, ScreenUtils.dp(56f), ScreenUtils.dp(56f))
                        row.chatImGiftTitle.text = gift.name
                        row.chatImGiftCost.text = gift.price.toString()
                    }
                }
            }
            // 1 sending, 2 failed: a tap on the failed state sends the snap again.
            frame.stateLayout.visibility = if (snap.snap_send_status == 0) View.GONE else View.VISIBLE
            frame.progressBar.visibility = if (snap.snap_send_status == 1) View.VISIBLE else View.GONE
            frame.errorText.visibility = if (snap.snap_send_status == 2) View.VISIBLE else View.GONE
            frame.stateLayout.setOnClickListener {
                if (snap.snap_send_status == 2) onResend(snap)
            }
            frame.itemFrame.setOnLongClickListener {
                onForward(snap)
                true
            }
            // A video message opens the video preview on its file (its URL once uploaded).
            frame.itemFrame.setOnClickListener(if (snap.type != VIDEO || snap.play_url.isNullOrEmpty()) null else View.OnClickListener {
                activity.startActivity(Intent(activity, VideoPreViewActivity::class.java).putExtra("video_path", snap.play_url))
            })
        }
    }

    companion object {
        const val PLACEHOLDER = -100
        private const val VIDEO = 0
        private const val TEXT = 1
        private const val IMAGE = 2
        private const val JSON = 6
        private const val STICKER = 9
    }
}
