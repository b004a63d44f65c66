package com.quabefen.app.ui.chat.adapter

import androidx.recyclerview.widget.RecyclerView
import com.quabefen.app.data.Snap

/**
 * Base of a chat's message list: the snaps shown, oldest first, and the hooks the chat screen
 * sets. updateNotice is called when a failed snap is tapped to send it again, addNotice when a
 * snap is long-pressed, addChatBox when the call entry of the list is tapped. The resolvers give the shown name, head and role of a
 * sender.
 */
abstract class ChatBaseRecylerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected val snaps: MutableList<Snap> = ArrayList()

    protected var onScrollToPosition: (Int) -> Unit = {}
    protected var onResend: (Snap) -> Unit = {}
    protected var onForward: (Snap) -> Unit = {}
    protected var onCall: () -> Unit = {}
    protected var nicknameOf: (Long, String) -> String = { _, nickname -> nickname }
    protected var headUrlOf: (Long, String) -> String = { _, headUrl -> headUrl }
    protected var roleTypeOf: (Long, Int) -> Int = { _, roleType -> roleType }

    override fun getItemCount(): Int = snaps.size

    fun setOnScrollToPositionListener(listener: (Int) -> Unit) {
        onScrollToPosition = listener
    }

    fun updateNotice(listener: (Snap) -> Unit) {
        onResend = listener
    }

    fun addNotice(listener: (Snap) -> Unit) {
        onForward = listener
    }

    fun addChatBox(listener: () -> Unit) {
        onCall = listener
    }

    fun setNicknameResolver(resolver: (Long, String) -> String) {
        nicknameOf = resolver
    }

    fun setHeadUrlResolver(resolver: (Long, String) -> String) {
        headUrlOf = resolver
    }

    fun setRoleTypeResolver(resolver: (Long, Int) -> Int) {
        roleTypeOf = resolver
    }

    /** Replaces the shown snap with the same id or local id; a snap not shown is appended. */
    fun updateSnap(snap: Snap) {
        val index = snaps.indexOfFirst { it.id == snap.id || (snap.local_id != 0L && it.local_id == snap.local_id) }
        if (index >= 0) {
            snaps[index] = snap
            notifyItemChanged(index)
        } else {
            addSnap(snap)
        }
    }

    fun addSnap(snap: Snap) {
        snaps.add(snap)
        notifyItemInserted(snaps.size - 1)
    }

    /** Plays the animation of the newest gift snap. */
    abstract fun showGiftAnimation()

    fun clear() {
        snaps.clear()
        notifyDataSetChanged()
    }

    /** Drops the hooks, so a destroyed screen is no longer called. */
    fun release() {
        onScrollToPosition = {}
        onResend = {}
        onForward = {}
        onCall = {}
    }
}
