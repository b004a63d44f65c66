/*
 * An adapter that lists regions, highlights the row at selectedIndex, and shows a VIP icon on
 * regions the current user cannot use. setRegions replaces the list and setSelectedRegion moves
 * the highlight by looking up the region's index, and both redraw every row. Each holder remembers
 * the position and region it last bound. When tapped, it redraws all rows and passes that position
 * and region to the item click listener, without changing selectedIndex itself.
 */
package com.quabefen.app.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.data.RegionVO
import app.databinding.RegionViewItemBinding
import recycler.BaseViewHolder
import recycler.RecyclerAdapterBase
import util.AppUtils

class HostDiscoverRegionAdapter(private val context: Context) : RecyclerAdapterBase() {
    /**
     * This is the index into regions of the highlighted row. It starts at 0, so the first row is
     * highlighted until setSelectedRegion is called.
     */
    private var selectedIndex: Int = 0
    private val regions = ArrayList<RegionVO>()

    inner class RegionViewHolder(private val binding: RegionViewItemBinding) : BaseViewHolder(binding.root), View.OnClickListener {
        // This is set in bind, so onClick reports the row the holder currently shows rather than
        // the row it was created for.
        private var position = 0

        lateinit var region: RegionVO

        override fun onClick(view: View) {
            notifyDataSetChanged()

            itemClickListener?.onItemClick(position, region)
        }

        override fun bind(position: Int) {
            this.position = position
            this.region = regions[position]

            binding.run {
                textTitle.text = AppUtils.nullToEmpty(region.name)

                if (selectedIndex == position) {
                    contentView.setBackgroundResource(R.drawable.uiva_dra_corners24dp_region_on_background)
                    textTitle.isSelected = true
                } else {
                    contentView.setBackgroundResource(R.color.transparent)
                    textTitle.isSelected = false
                }

                // The icon is shown first and hidden when the region is not VIP-only or the user
                // is VIP, so it stays only on VIP-only regions seen by a non-VIP user.
                vipIcon.visibility = View.VISIBLE

                if (!region.isVipOnly || UivaApplication.getApplicationInstance().currentUser.isVip) {
                    vipIcon.visibility = View.GONE
                }
            }
        }

        init {
            // The holder registers itself as the click listener through its base class.
            setOnItemClickListener(this)
        }
    }

    override fun getItemCount() = regions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return RegionViewHolder(RegionViewItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        holder.bind(position)
    }

    fun setSelectedRegion(region: RegionVO) {
        // indexOf matches by RegionVO equality. A region that is not in the list gives -1, and the
        // highlight then falls back to the first row.
        val index = regions.indexOf(region)

        selectedIndex = if (index > -1) index else 0

        notifyDataSetChanged()
    }

    fun setRegions(regions: List<RegionVO>?) {
        this.regions.clear()

        // Null or empty input leaves the list cleared, so the adapter shows no rows.
        if (regions?.isNotEmpty() == true) {
            this.regions.addAll(regions)
        }

        notifyDataSetChanged()
    }
}
