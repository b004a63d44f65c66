/*
 * Shows received gifts as items of an icon labelled with its count, with no click handling of its
 * own. setItems replaces the adapter's list and redraws all items, and each GiftReceivedViewHolder
 * reads its gift by position in bind.
 */
package com.quabefen.app.ui.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.view.ViewUtils
import com.quabefen.app.R
import com.quabefen.app.data.UserGift
import recycler.BaseViewHolder
import recycler.RecyclerAdapterBase
import image.ImageLoader
import app.databinding.ProfileGiftGroupBinding
import java.util.ArrayList

class GiftReceivedAdapter(private val context: Context) : RecyclerAdapterBase() {
    private val items: ArrayList<UserGift> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun bindItemViewHolder(holder: BaseViewHolder, position: Int) {
        super.bindItemViewHolder(holder, position)
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = ProfileGiftGroupBinding.inflate(LayoutInflater.from(context), parent, false)
        return GiftReceivedViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItemViewHolder(holder as BaseViewHolder, position)
    }

    /**
     * Always clears first, so null or empty input empties the view; the contents of gifts are
     * copied into the adapter's own list.
     */
    fun setItems(gifts: List<UserGift>?) {
        items.clear()
        if (!gifts.isNullOrEmpty()) items.addAll(gifts)
        notifyDataSetChanged()
    }

    inner class GiftReceivedViewHolder(private val binding: ProfileGiftGroupBinding) :
        BaseViewHolder(binding.root) {
        lateinit var gift: UserGift
        private var position: Int = 0

        override fun bind(position: Int) {
            this.position = position
            gift = items[this.position]

            // The icon is requested at 56 dp square, and the count is filled into the
            // uiva_string_x_count resource through ViewUtils.getLocalizedString.
            ImageLoader.loadImage(gift.icon, binding.giftIcon, dpToPx(56f), dpToPx(56f))
            binding.giftCount.text =
                ViewUtils.getLocalizedString(context, R.string.uiva_string_x_count, gift.total_count)
        }
    }

}
