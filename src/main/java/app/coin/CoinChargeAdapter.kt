/*
 * Shows a list of CoinChargeData recharge options in a RecyclerView and tracks which one is
 * selected. getItemViewType splits the items into two view types, and onCreateViewHolder combines
 * that with the constructor's layoutType to pick one of four holders, each inflating its own
 * binding. setItems loads the data and sets the default selection. Every holder's onBind reads the
 * shared items list and selectedIndex, and every click writes selectedIndex, redraws all rows and
 * reports the position and item through itemClickListener.
 */
package app.coin

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import app.call.ClickableViewHolder
import app.databinding.VipDetailBinding
import app.databinding.VipDetailDialogBinding
import app.databinding.VipSuperDialogItemBinding
import app.databinding.VipSuperItemBinding
import com.quabefen.app.base.UivaRecyclerAdapter
import com.quabefen.app.data.CoinChargeData

// 充值列表数据适配器
class CoinChargeAdapter(context: Context, private val layoutType: Int) : UivaRecyclerAdapter(context) {

    /**
     * Position of the highlighted row, shared by all holders; starts at 0 and changes only in
     * setItems and in the holders' onClick.
     */
    private var selectedIndex = 0
    private val items = ArrayList<CoinChargeData>()

    /**
     * viewType 2 with layoutType 200 gives CompactSpecialHolder, viewType 2 otherwise gives
     * SpecialHolder; any other viewType gives DetailedHolder for layoutType 200 and StandardHolder
     * otherwise.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClickableViewHolder {
        return if (viewType == 2) {
            if (layoutType == 200) {
                val binding = VipSuperDialogItemBinding.inflate(inflater, parent, false)
                CompactSpecialHolder(binding)
            } else {
                val binding = VipSuperItemBinding.inflate(inflater, parent, false)
                SpecialHolder(binding)
            }
        } else {
            if (layoutType == 200) {
                val binding = VipDetailDialogBinding.inflate(inflater, parent, false)
                DetailedHolder(binding)
            } else {
                val binding = VipDetailBinding.inflate(inflater, parent, false)
                StandardHolder(binding)
            }
        }
    }

    override fun bindItem(holder: ClickableViewHolder, position: Int) {
        super.bindItem(holder, position)
        holder.onBind(position)
    }

    /**
     * Replaces the whole list; a null list leaves it empty.
     */
    fun setItems(list: List<CoinChargeData>?) {
        items.clear()
        if (list != null) {
            // 默认选中第一个有折扣的条目
            val pick = list.find { it.discount_rate != 1f }
            // For discount rates [1f, 0.8f, 0.5f] the find stops at index 1, so row 1 starts
            // highlighted; when every rate is 1f, selectedIndex keeps the value it had before.
            if (pick != null) {
                val index = list.indexOf(pick)
                if (index >= 0) {
                    selectedIndex = index
                }
            }
            items.addAll(list)
        }
        notifyItemRangeChanged(0, items.size)
    }

    /**
     * An item whose value is exactly 999999f gets view type 2, and every other item gets type 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].value == 999999f) 2 else 1
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Row for ordinary items under layoutType 200: fills title, unit, tips, price, selection state
     * and a discount badge.
     */
    inner class DetailedHolder(private val binding: VipDetailDialogBinding) : ClickableViewHolder(binding.root), View.OnClickListener {

        /**
         * Set on every onBind so that onClick reports the row this recycled holder shows now.
         */
        private var position = 0
        lateinit var data: CoinChargeData

        init {
            setOnItemClickListener(this)
        }

        private fun setGoogleProductText(result: String) {
            binding.price.text = result
        }

        override fun onBind(index: Int) {
            position = index
            data = items[index]
            binding.timeTitle.text = data.convertHead
            binding.timeUnit.text = data.convertUnit
            binding.giveExtra.visibility = if (TextUtils.isEmpty(data.tips)) View.GONE else View.VISIBLE
            binding.giveExtra.text = data.tips
            // The price text is written only by the lambda passed to getGoogleProduct, whenever
            // that function calls it.
            data.getGoogleProduct { setGoogleProductText(it) }

            binding.mainLayout.isSelected = selectedIndex == index

            // Best Offer takes precedence over a discount, so an item that qualifies for both
            // shows only Best Offer; with neither, the badge is hidden.
            if (data.isBestOffer()) {
                binding.discountLay.visibility = View.VISIBLE
                binding.discountText.text = "Best Offer"
            } else {
                if (data.showDiscount()) {
                    val discount = data.discountStr
                    binding.discountLay.visibility = View.VISIBLE
                    binding.discountText.text = "$discount off"
                } else {
                    binding.discountLay.visibility = View.GONE
                }
            }
        }

        override fun onClick(v: View?) {
            selectedIndex = position
            // Every row is redrawn because the highlight lives in the adapter's selectedIndex, so
            // the old row has to clear its state and the new one has to show it.
            notifyDataSetChanged()
            itemClickListener.invoke(position, data)
        }

    }

    /**
     * Same binding steps as DetailedHolder, for any layoutType other than 200, using
     * VipDetailBinding.
     */
    inner class StandardHolder(private val binding: VipDetailBinding) : ClickableViewHolder(binding.root), View.OnClickListener {

        private var position = 0
        lateinit var data: CoinChargeData

        init {
            setOnItemClickListener(this)
        }

        private fun setGoogleProductText(result: String) {
            binding.price.text = result
        }

        override fun onBind(index: Int) {
            position = index
            data = items[index]
            binding.timeTitle.text = data.convertHead
            binding.timeUnit.text = data.convertUnit
            binding.giveExtra.visibility = if (TextUtils.isEmpty(data.tips)) View.GONE else View.VISIBLE
            binding.giveExtra.text = data.tips
            data.getGoogleProduct { setGoogleProductText(it) }

            binding.mainLayout.isSelected = selectedIndex == index

            if (data.isBestOffer()) {
                binding.discountLay.visibility = View.VISIBLE
                binding.discountText.text = "Best Offer"
            } else {
                if (data.showDiscount()) {
                    val discount = data.discountStr
                    binding.discountLay.visibility = View.VISIBLE
                    binding.discountText.text = "$discount off"
                } else {
                    binding.discountLay.visibility = View.GONE
                }
            }
        }

        override fun onClick(v: View?) {
            selectedIndex = position
            notifyDataSetChanged()
            itemClickListener.invoke(position, data)
        }
    }

    /**
     * Type 2 row for any layoutType other than 200: shows the price and tips only, and its onBind
     * does not set a selected state.
     */
    inner class SpecialHolder(private val binding: VipSuperItemBinding) : ClickableViewHolder(binding.root), View.OnClickListener {

        private var position = 0
        lateinit var data: CoinChargeData

        init {
            setOnItemClickListener(this)
        }

        private fun setGoogleProductText(result: String) {
            binding.price.text = result
        }

        override fun onBind(index: Int) {
            position = index
            data = items[index]
            data.getGoogleProduct { setGoogleProductText(it) }

            // The tips text is assigned only when it is non-empty; otherwise the view is hidden.
            if (TextUtils.isEmpty(data.tips)) {
                binding.giveExtra.visibility = View.GONE
            } else {
                binding.giveExtra.visibility = View.VISIBLE
                binding.giveExtra.text = data.tips
            }
        }

        override fun onClick(v: View?) {
            selectedIndex = position
            notifyDataSetChanged()
            itemClickListener.invoke(position, data)
        }

    }


    /**
     * Type 2 row for layoutType 200: the price goes to priceText, the tips go to giveExtraText,
     * and the row reflects the shared selection.
     */
    inner class CompactSpecialHolder(private val binding: VipSuperDialogItemBinding) : ClickableViewHolder(binding.root), View.OnClickListener {

        private var position = 0
        lateinit var data: CoinChargeData

        init {
            setOnItemClickListener(this)
        }

        private fun setGoogleProductText(result: String) {
            binding.priceText.text = result
        }

        override fun onBind(index: Int) {
            position = index
            data = items[index]
            data.getGoogleProduct { setGoogleProductText(it) }

            binding.mainLayout.isSelected = selectedIndex == index

            if (TextUtils.isEmpty(data.tips)) {
                binding.giveExtraText.visibility = View.GONE
            } else {
                binding.giveExtraText.visibility = View.VISIBLE
                binding.giveExtraText.text = data.tips
            }
        }

        /**
         * Same selection path as the other holders: store the position, redraw all rows, then
         * report the item.
         */
        override fun onClick(v: View?) {
            selectedIndex = position
            notifyDataSetChanged()
            itemClickListener.invoke(position, data)
        }

    }

    companion object
}
