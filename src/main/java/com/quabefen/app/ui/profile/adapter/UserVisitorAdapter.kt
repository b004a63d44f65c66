/*
 * Shows profile visitors as tiles with an avatar, an optional chat price, a nickname, an online
 * status and a country, and opens a call from a tile's avatar area. The adapter keeps its own list
 * of UserVisitor entries, and each UserVisitorViewHolder reads the entry's user by position in
 * onBind and remembers that user for taps. Tiles depend on the current user's VIP flag: for a
 * non-VIP user, every tile after the first loads its avatar through buildAvatarUrl and hides the
 * view that carries the call action. Tile taps go to the base class's itemClickListener with the
 * bound position and user.
 */
package com.quabefen.app.ui.profile.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.UivaPageRouter
import com.quabefen.app.base.UivaRecyclerAdapter
import com.quabefen.app.data.OnlineStatus
import com.quabefen.app.data.User
import com.quabefen.app.data.UserVisitor
import screen.ScreenUtils
import image.ImageLoader
import app.call.ClickableViewHolder
import app.databinding.RelationVisitorItemBinding

class UserVisitorAdapter(context: Context) : UivaRecyclerAdapter(context) {
    private val items: ArrayList<UserVisitor> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun bindItem(holder: ClickableViewHolder, position: Int) {
        super.bindItem(holder, position)
        holder.onBind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClickableViewHolder {
        val binding = RelationVisitorItemBinding.inflate(
            inflater,
            parent, false
        )
        return UserVisitorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as ClickableViewHolder, position)
    }

    /**
     * Appends only when the list has entries; null or empty input changes nothing and skips the
     * redraw.
     */
    fun addItems(vsList: List<UserVisitor>?) {
        if (!vsList.isNullOrEmpty()) {
            items.addAll(vsList)
            notifyDataSetChanged()
        }
    }

    /**
     * Always clears, so null or empty input leaves no tiles, then redraws.
     */
    fun setItems(vsList: List<UserVisitor>?) {
        items.clear()
        if (!vsList.isNullOrEmpty()) items.addAll(vsList)
        notifyDataSetChanged()
    }

    inner class UserVisitorViewHolder(private val binding: RelationVisitorItemBinding) :
        ClickableViewHolder(binding.root),
        View.OnClickListener {

        private var position = 0
        /**
         * Half the screen width after removing 24 dp, computed once per holder. For example, if
         * dpToPx(24f) gives 72 on a 1080-pixel-wide screen, each tile image is requested 504 wide
         * and dpToPx(233f) high.
         */
        private val imageSize = (ScreenUtils.getScreenWidth() - dpToPx(24f)) / 2
        private var user: User? = null

        init {
            setOnItemClickListener(this)
        }

        /**
         * The adapter's context must be an Activity, or the cast throws ClassCastException.
         */
        private fun onAvatarClick(adapter: UserVisitorAdapter, user: User, view: View) {
            val activity = context as Activity
            UivaPageRouter.routeCall(activity, user, 1, 10)
        }

        /**
         * Busy is checked before online, so a status that is both shows the busy icon; every other
         * status shows offline.
         */
        private fun setOnlineStatusIcon(view: ImageView, status: OnlineStatus) {
            if (status.isBusy()) {
                view.setImageResource(R.drawable.uiva_drawable_adapter_busy_icon)
            } else if (status.isOnline) {
                view.setImageResource(R.drawable.uiva_drawable_adapter_online_icon)
            } else {
                view.setImageResource(R.drawable.uiva_drawable_adapter_offline_icon)
            }
        }

        override fun onBind(position: Int) {
            this.position = position
            val user = items[position].user
            user?.let {
                this.user = it
                // Non-VIP users only see the first visitor in full
                if (!UivaApplication.getInstance().currentUser.isVip && position != 0) {
                    binding.infoLayout.visibility = View.GONE
                    // buildAvatarUrl is given the tile size, imageSize by 233 dp, and the URL it
                    // builds is loaded at that same size; the other branch loads avatar_url
                    // directly at the same size.
                    ImageLoader.loadImage(
                        ImageLoader.buildAvatarUrl(it.avatar_url, imageSize, dpToPx(233f)),
                        binding.headView,
                        imageSize,
                        dpToPx(233f)
                    )
                    // Hiding shapeBg also removes the call action that the end of this bind
                    // attaches to it.
                    binding.shapeBg.visibility = View.GONE
                } else {
                    binding.infoLayout.visibility = View.VISIBLE
                    ImageLoader.loadImage(
                        it.avatar_url,
                        binding.headView,
                        imageSize,
                        dpToPx(233f)
                    )
                    binding.shapeBg.visibility = View.VISIBLE
                }
                // The price row appears only when canShowChatPrice accepts this user's price.
                if (UivaApplication.getInstance()
                        .canShowChatPrice(it.chatPrice)
                ) {
                    binding.priceLayout.visibility = View.VISIBLE
                    binding.price.text = it.chatPrice.toString()
                } else {
                    binding.priceLayout.visibility = View.GONE
                }
                binding.infoLayout.visibility = View.VISIBLE
                binding.unitView.setImageResource(R.drawable.uiva_drawable_app_unit_icon)
                binding.nickname.text = it.nick_name

                // A status the application holds for this uid takes precedence; only when it has
                // none is the user's own extend.online_status used, and that value is also copied
                // onto the user.
                val onlineStatus = UivaApplication.getInstance().getOnlineStatus(it.uid)
                if (onlineStatus == null) {
                    it.extend?.online_status?.let { status ->
                        it.onlineStatus = status
                        setOnlineStatusIcon(binding.onlineView, status)
                    }
                } else {
                    setOnlineStatusIcon(binding.onlineView, onlineStatus)
                }
                // Hidden first, so a recycled tile shows no country unless this user has one.
                binding.countryLayout.visibility = View.GONE

                it.country?.let { country ->
                    binding.countryLayout.visibility = View.VISIBLE
                    ImageLoader.loadImage(
                        country.icon,
                        binding.countryView,
                        dpToPx(16f),
                        dpToPx(16f)
                    )
                    binding.countryText.text = country.name
                }
                // Tapping shapeBg opens a call for this user through UivaPageRouter.routeCall.
                binding.shapeBg.setOnClickListener { v: View -> onAvatarClick(this@UserVisitorAdapter, it, v) }
            }
        }

        /**
         * Does nothing until a bind has stored a user.
         */
        override fun onClick(v: View) {
            user?.let { itemClickListener.invoke(position, it) }
        }
    }
}
