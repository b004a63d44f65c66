/*
 * Backs a list of hosts with one row each, from a private list that setData replaces and addData
 * extends. Both calls redraw every row. Each holder's onBind fills avatar, name, age, country,
 * online dot, price and VIP prompt from users[position]. The click handler reports the bound row
 * and its user to itemClickListener.
 */
package app.discover

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.call.ClickableViewHolder
import app.databinding.SpecialityCollectItemBinding
import com.quabefen.app.UivaApplication
import com.quabefen.app.base.UivaRecyclerAdapter
import com.quabefen.app.data.User
import image.ImageLoader

/**
 * Hosts of one featured collection, one per row. For a user without VIP the last row carries the
 * VIP prompt, and its click opens the membership dialog (see UivaAnchorSpecialityCollectActivity).
 */
class CollectAdapter(context: Activity) : UivaRecyclerAdapter(context) {
    /**
     * The only data source. getItemCount and every bind read it, so all changes must go through
     * setData or addData.
     */
    private val users = ArrayList<User>()

    /**
     * Null clears the list, so the list ends up empty rather than keeping old rows.
     */
    fun setData(data: List<User>?) {
        users.clear()
        if (data != null) {
            users.addAll(data)
        }
        notifyDataSetChanged()
    }

    /**
     * Null is ignored. A full redraw is needed because the previous last row must drop its VIP
     * prompt.
     */
    fun addData(data: List<User>?) {
        if (data == null) return
        users.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = users.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored, because every row uses the same layout.
        return CollectViewHolder(SpecialityCollectItemBinding.inflate(inflater, parent, false))
    }

    override fun bindItem(holder: ClickableViewHolder, position: Int) {
        super.bindItem(holder, position)
        holder.onBind(position)
    }

    inner class CollectViewHolder(private val binding: SpecialityCollectItemBinding) :
        ClickableViewHolder(binding.root) {

        init {
            // The lambda reads boundPosition when clicked, not when the holder is created, because
            // one holder serves many rows.
            setOnItemClickListener { itemClickListener(boundPosition, users[boundPosition]) }
        }

        override fun onBind(position: Int) {
            val user = users[position]
            ImageLoader.load(user.avatar_url, binding.headView, dpToPx(80f), dpToPx(80f))
            binding.userName.text = user.nick_name
            // An empty string is shown when extend, profile or age is null.
            binding.genderLayout.setText(user.extend?.profile?.age?.toString() ?: "")

            val country = user.country
            if (country != null) {
                binding.countryLayout.visibility = View.VISIBLE
                binding.countryText.text = country.name
                ImageLoader.load(country.icon, binding.countryView, dpToPx(16f), dpToPx(16f))
            } else {
                // Every branch sets visibility, because a recycled holder keeps whatever the
                // previous row set.
                binding.countryLayout.visibility = View.GONE
            }

            // The application's status for uid wins. The user's own extend status is used only
            // when that lookup returns null.
            val status = UivaApplication.getInstance().getOnlineStatus(user.uid) ?: user.extend?.online_status
            binding.statusView.visibility = if (status != null && (status.isOnline || status.isOn_call)) View.VISIBLE else View.GONE

            if (UivaApplication.getInstance().canShowChatPrice(user.chatPrice)) {
                binding.priceLayout.visibility = View.VISIBLE
                binding.price.text = user.chatPrice.toString()
            } else {
                binding.priceLayout.visibility = View.GONE
            }

            // Only the last row qualifies. With 10 users, position 9 shows the prompt. After
            // addData brings the count to 15, position 14 shows it and position 9 hides it.
            val vipPrompt = position == itemCount - 1 && !UivaApplication.getApplicationInstance().currentUser.isVip
            binding.vipIcon.visibility = if (vipPrompt) View.VISIBLE else View.GONE
            binding.vipDesc.visibility = if (vipPrompt) View.VISIBLE else View.GONE
        }
    }
}
