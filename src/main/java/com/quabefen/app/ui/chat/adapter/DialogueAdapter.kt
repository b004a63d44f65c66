package com.quabefen.app.ui.chat.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DialogueMessageItemBinding
import app.databinding.DialogueVipMessageBinding
import app.thread.ThreadUtils
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.data.ChatBox
import image.ImageLoader
import recycler.BaseViewHolder
import screen.ScreenUtils

/**
 * The conversation list: single chats (type 0), the pinned system-notification (5) and
 * customer-service (100) rows, and the VIP prompt row (101).
 */
class DialogueAdapter(private val activity: Activity) : RecyclerView.Adapter<BaseViewHolder>() {

    interface OnItemLongClickListener {
        fun onItemLongClick(position: Int, t: ChatBox, view: View)
    }

    val items: MutableList<ChatBox> = ArrayList()
    var listener: OnItemLongClickListener? = null
    private var itemClickListener: BaseViewHolder.OnItemClickListener<ChatBox>? = null

    fun setOnItemClickListener(listener: BaseViewHolder.OnItemClickListener<ChatBox>?) {
        itemClickListener = listener
    }

    fun setItems(list: List<ChatBox>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun appendItems(list: List<ChatBox>) {
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun removeChatBox(chatBox: ChatBox) {
        val index = items.indexOfFirst { it.id == chatBox.id && it.type == chatBox.type }
        if (index >= 0) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = if (items[position].type == TYPE_VIP) TYPE_VIP else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(activity)
        return if (viewType == TYPE_VIP) {
            VipHolder(DialogueVipMessageBinding.inflate(inflater, parent, false))
        } else {
            ChatBoxHolder(DialogueMessageItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
        holder.setOnItemClickListener { itemClickListener?.onItemClick(position, items[position]) }
        holder.itemView.setOnLongClickListener { view ->
            listener?.onItemLongClick(position, items[position], view)
            listener != null
        }
    }

    private inner class VipHolder(val binding: DialogueVipMessageBinding) : BaseViewHolder(binding.root) {
        override fun bind(position: Int) {
            binding.canVipBtn.setOnClickListener { itemClickListener?.onItemClick(position, items[position]) }
        }
    }

    private inner class ChatBoxHolder(val binding: DialogueMessageItemBinding) : BaseViewHolder(binding.root) {
        override fun bind(position: Int) {
            val chatBox = items[position]
            binding.systemNotifyDivider.visibility = if (chatBox.type == TYPE_SYSTEM) View.VISIBLE else View.GONE
            binding.onlineView.visibility = View.GONE
            binding.heartView.visibility = View.GONE
            when (chatBox.type) {
                TYPE_SYSTEM -> {
                    binding.nameText.setText(R.string.uiva_string_system_notification)
                    binding.messageText.text = chatBox.additional_info
                    binding.headImage.setImageResource(R.drawable.ic_launcher)
                }
                TYPE_SERVICE -> {
                    binding.nameText.setText(R.string.uiva_string_customer_service)
                    binding.messageText.text = ""
                    binding.headImage.setImageResource(R.drawable.ic_launcher)
                }
                else -> {
                    val user = chatBox.getSingleUser(UivaApplication.getInstance().uid)
                    binding.nameText.text = user?.displayNameOrNickName ?: chatBox.name
                    val size = ScreenUtils.dp(48f)
                    ImageLoader.load(user?.avatar_url, binding.headImage, size, size)
                    val online = user?.let { UivaApplication.getInstance().getOnlineStatus(it.uid) }
                    binding.onlineView.visibility = if (online?.isOnline == true) View.VISIBLE else View.GONE
                    val lastSnap = chatBox.lastSnap
                    binding.messageText.text = when {
                        lastSnap == null -> chatBox.latestMsg
                        lastSnap.type == 1 -> lastSnap.text_content
                        else -> ""
                    }
                }
            }
            val time = chatBox.lastSnap?.create_time ?: chatBox.update_time
            binding.timeText.text = if (time > 0) ThreadUtils.formatDate(time) else ""
            binding.unreadNumberText.visibility = if (chatBox.unread_count > 0) View.VISIBLE else View.GONE
            binding.unreadNumberText.text = if (chatBox.unread_count > 99) "99+" else chatBox.unread_count.toString()
        }
    }

    companion object {
        private const val TYPE_SYSTEM = 5
        private const val TYPE_SERVICE = 100
        private const val TYPE_VIP = 101
    }
}
