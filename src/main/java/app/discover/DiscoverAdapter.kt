/*
 * Shows discover entries as user cards in a RecyclerView, from a list the adapter owns that
 * setItems replaces and addItems appends to. Each holder reads its entry in onBind and fills the
 * avatar, nickname, online badge and country flag. It then shows either the call area with a free
 * badge or price, or a membership prompt, depending on the VIP mode. Changing isVipMode rebinds
 * every row. A row tap hands the bound position and user to the base holder's click listener, the
 * call area routes a call to that user, and the prompt opens a membership dialog.
 */
package app.discover

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.UivaPageRouter
import com.quabefen.app.base.UivaRecyclerAdapter
import com.quabefen.app.data.DiscoverData
import com.quabefen.app.data.User
import com.quabefen.app.ui.profile.GetMemberShipDialogActivity

import app.call.ClickableViewHolder
import app.coupon.ExperienceCardFragment
import app.databinding.AnchorItemBinding
import image.ImageLoader
import screen.ScreenUtils

class DiscoverAdapter(context: Activity, private var mIsVipMode: Boolean) : UivaRecyclerAdapter(context) {

    /**
     * The position and user fields are written by onBind and read by onClick, so a tap on a row
     * that was never bound with a user does nothing.
     */
    inner class DiscoverViewHolder(
        private val binding: AnchorItemBinding
    ) : ClickableViewHolder(binding.root),
        View.OnClickListener {
        private var position = 0

        private var user: User? = null

        init {
            // The holder registers itself, so row taps arrive in its onClick.
            setOnItemClickListener(this)
        }


        private fun openProfile(
            parent: DiscoverAdapter,
            user: User,
            view: View
        ) {
            val context = parent.context
            UivaPageRouter.routeCall(
                (context as Activity),
                user,
                1,
                0
            )
        }


        private fun openMembershipDialog(parent: DiscoverAdapter, view: View) {
            val context = parent.context
            GetMemberShipDialogActivity.start(
                (context as Activity),
                11,
                3
            )
        }

        private fun hasChatCallCard(): Boolean {
            // Reads a coupon cached statically on the fragment, and having no cached coupon counts
            // as having no card.
            val coupon = ExperienceCardFragment.cachedCoupon
            return coupon?.hasChatCallExperienceCard() ?: false
        }

        override fun onBind(index: Int) {
            position = index
            val data = items[index]
            // An entry without a user returns here, leaving the views and the stored user as a
            // previous bind left them.
            val user = data.user ?: return


            this.user = user
            binding.minUnint.visibility = View.VISIBLE
            binding.unitView.setImageResource(R.drawable.uiva_drawable_app_unit_icon)

            ImageLoader.load(user.avatar_url, binding.headView, 300, 300)
            binding.nickname.text = user.nick_name


            // In VIP mode the call area is shown, with a free badge when a chat-call card is
            // cached and otherwise the chat price if the application allows it. Outside VIP mode
            // only the membership prompt shows.
            if (isVipMode) {
                binding.functionVipBg.visibility = View.GONE
                binding.oncallLay.visibility = View.VISIBLE
                if (hasChatCallCard()) {
                    binding.freeBg.visibility = View.VISIBLE
                    binding.priceLay.visibility = View.GONE
                } else {
                    binding.freeBg.visibility = View.GONE
                    val uivaApp = UivaApplication.getInstance()
                    if (uivaApp.canShowChatPrice(user.chatPrice)) {
                        binding.priceLay.visibility = View.VISIBLE
                        binding.price.text = user.chatPrice.toString()
                    } else {
                        binding.priceLay.visibility = View.GONE
                    }
                }
            } else {
                binding.functionVipBg.visibility = View.VISIBLE
                binding.oncallLay.visibility = View.GONE
            }

            // Live status from the application wins, and the status in the user's extend data is
            // the fallback. The chosen status is written back onto the user. If both are null, the
            // badge keeps whatever visibility it had before.
            var onlineStatus = UivaApplication.getInstance().getOnlineStatus(user.uid)
            if (onlineStatus == null) {
                onlineStatus = user.extend?.online_status
            }
            if (onlineStatus != null) {
                user.onlineStatus = onlineStatus

                if (onlineStatus.isOn_call || onlineStatus.isOnline) {
                    binding.onlineView.visibility = View.VISIBLE
                    binding.onlineView.setStatus(onlineStatus)
                } else {
                    binding.onlineView.visibility = View.GONE
                }
            }

            // Hidden first, so a user without a country shows no flag.
            binding.countryLayout.visibility = View.GONE
            val country = user.country
            if (country != null) {
                binding.countryLayout.visibility = View.VISIBLE
                ImageLoader.load(
                    country.icon,
                    binding.countryView, dpToPx(16F), dpToPx(16F)
                )
            }


            // Both listeners are set again on each bind, so they capture the user of this bind.
            binding.oncallLay.setOnClickListener { view: View ->
                this.openProfile(
                    this@DiscoverAdapter,
                    user,
                    view
                )
            }
            binding.functionVipBg.setOnClickListener { view: View ->
                this.openMembershipDialog(
                    this@DiscoverAdapter,
                    view
                )
            }
        }

        override fun onClick(view: View) {
            val currentUser = user ?: return
            itemClickListener!!.invoke(position, currentUser)
        }
    }

    private val items = ArrayList<DiscoverData>()

    private val itemWidth: Int

    init {
        val screenWidth = ScreenUtils.getScreenWidth()
        val padding: Int = dpToPx(24F)
        val margin: Int = dpToPx(12F)
        itemWidth = (screenWidth - padding - margin)/2
    }

    override fun bindItem(holder: ClickableViewHolder, position: Int) {
        super.bindItem(holder, position)
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returning the position gives each row its own view type, so holders are created per position
     * and are not shared between positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Appends the items and notifies only the new range, starting at the old size. For example, 10
     * existing items plus 5 new ones notify positions 10 to 14. Null is ignored.
     */
    fun addItems(items: List<DiscoverData>?) {
        if (items == null) return
        val s = this.items.size
        this.items.addAll(items)
        notifyItemRangeInserted(s, items.size)
    }

    /**
     * Returns the backing list itself, so later setItems or addItems calls change what the caller
     * holds.
     */
    fun getItems(): List<DiscoverData> {
        return this.items
    }

    var isVipMode: Boolean
        get() = this.mIsVipMode
        set(vipMode) {
            // A full refresh is needed because every row's layout depends on the mode.
            this.mIsVipMode = vipMode
            this.notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as ClickableViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ClickableViewHolder {
        val binding: AnchorItemBinding =
            AnchorItemBinding.inflate(this.inflater, parent, false)
        return DiscoverViewHolder(binding)
    }

    /**
     * Replaces all items with the given ones, and null simply empties the list.
     */
    fun setItems(items: List<DiscoverData>?) {
        this.items.clear()
        if (items != null) {
            this.items.addAll(items)
        }
        this.notifyDataSetChanged()
    }
}
