/*
 * Shows a list of regions with icon, name and code, lets callers jump to the first region under a
 * section letter, and reports taps. setItems fills the adapter's own list, findPositionBySection
 * scans that list, and each RegionViewHolder reads its region by position in bind. Tapping a row
 * stores the current adapter position as selectedPosition, redraws all rows and passes the bound
 * position and region to itemClickListener.
 */
package com.quabefen.app.ui.profile.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quabefen.app.data.ProfileRegion
import util.AppUtils
import recycler.BaseViewHolder
import recycler.RecyclerAdapterBase
import image.ImageLoader
import app.databinding.RegionItemBinding
import java.util.Locale

class RegionAdapter(private val context: Context) : RecyclerAdapterBase() {
    private val items: ArrayList<ProfileRegion> = ArrayList()

    override fun getItemCount(): Int = items.size


    /**
     * Linear scan that returns the first index whose letter, uppercased in the default locale,
     * equals section exactly, or -1 if none does. With letters a, b, b, the section "B" gives 1
     * and "b" gives -1. Each letter checked before a match must be non-null, or the !! throws.
     */
    fun findPositionBySection(section: String): Int {
        var position = -1
        for (j in 0 until itemCount) {
            val name = items[j].letter
            if (name!!.uppercase(Locale.getDefault()) == section) {
                position = j
                break
            }
        }
        return position
    }

    override fun bindItemViewHolder(holder: BaseViewHolder, position: Int) {
        super.bindItemViewHolder(holder, position)
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = RegionItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return RegionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItemViewHolder(holder as BaseViewHolder, position)
    }

    /**
     * Copies the contents of list; null or empty input leaves the adapter empty, and the view is
     * always redrawn.
     */
    fun setItems(list: MutableList<ProfileRegion>?) {
        items.clear()
        if (list?.isNotEmpty() == true) items.addAll(list)
        notifyDataSetChanged()
    }

    inner class RegionViewHolder(private val binding: RegionItemBinding) :
        BaseViewHolder(binding.root), View.OnClickListener {
        private var position: Int = 0
        lateinit var region: ProfileRegion
        /**
         * Captured when the holder is created, before any bind sets a colour, so non-popular rows
         * can get the inflated colour back after being recycled from a popular one.
         */
        private val defaultNameColors = binding.regionName.textColors

        init {
            setOnItemClickListener(this)
        }

        override fun bind(position: Int) {
            this.position = position
            region = items[this.position]

            binding.regionName.text = AppUtils.nullToEmpty(region.name)

            // Popular regions get a white name. Others get the colour the view had when it was
            // inflated.
            if (region.popular != 0) {
                // Any nonzero popular value counts as popular.
                binding.regionName.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                binding.regionName.setTextColor(defaultNameColors)
            }
            ImageLoader.loadImage(region.icon, binding.regionHead, dpToPx( 36f), dpToPx(36f))
            binding.regionNumber.text = region.code


        }

        override fun onClick(v: View) {
            selectedPosition = adapterPosition
            notifyDataSetChanged()
            itemClickListener?.onItemClick(position, region)
        }
    }
}
