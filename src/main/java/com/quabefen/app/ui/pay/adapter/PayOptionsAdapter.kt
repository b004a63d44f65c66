/*
 * Shows payment options in a RecyclerView and tracks which one the user tapped. setOptions
 * replaces the list and may record a Google product id. Each row binds from the options list and
 * highlights itself when its position equals selectedIndex. It shows the option's converted price,
 * or for pay_mode 4 with a product id, the price fetched through GooglePayManager. A tap stores
 * the row's position as selectedIndex, passes position and option to the item click listener, then
 * redraws every row; clearSelection returns to no highlight.
 */
package com.quabefen.app.ui.pay.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.call.ClickableViewHolder
import com.android.billingclient.api.ProductDetails
import com.quabefen.app.R
import com.quabefen.app.base.UivaRecyclerAdapter
import com.quabefen.app.data.PayModePrice
import com.quabefen.app.ui.pay.GooglePayManager
import app.databinding.PayOptionsItemBinding
import app.view.ViewUtils
import image.ImageLoader

/**
 * 支付选项适配器
 * 用于显示支付选项列表
 */
class PayOptionsAdapter(
    context: Context
) : UivaRecyclerAdapter(context) {

    /**
     * -1 means no row is highlighted, since no position equals it; only a tap or clearSelection
     * changes it, so setOptions with a new list keeps whatever position was selected before.
     */
    private var selectedIndex = -1
    private var options: ArrayList<PayModePrice> = ArrayList()
    /**
     * An empty id passed to setOptions leaves the earlier id in place, so this can be replaced but
     * never cleared.
     */
    private var selectedProdId = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClickableViewHolder {
        val binding = PayOptionsItemBinding.inflate(inflater, parent, false)
        return PriceViewHolder(binding)
    }

    override fun bindItem(holder: ClickableViewHolder, position: Int) {
        super.bindItem(holder, position)
        // onBind reads options[position], so position must be below getItemCount.
        holder.onBind(position)
    }

    fun clearSelection() {
        selectedIndex = -1
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return options.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns PriceViewHolder.
        bindItem(holder as ClickableViewHolder, position)
    }

    fun setOptions(list: List<PayModePrice>?, googleProdId:String) {
        if (!TextUtils.isEmpty(googleProdId)) {
            this.selectedProdId = googleProdId
        }
        // The list is refilled in place; a null list leaves the adapter with zero rows.
        options.clear()
        list?.let {
            options.addAll(it)
        }
        notifyDataSetChanged()
    }

    inner class PriceViewHolder(
        private val binding: PayOptionsItemBinding
    ) : ClickableViewHolder(binding.root), View.OnClickListener {

        /**
         * Captured at bind time for onClick; a full notifyDataSetChanged rebinds every row,
         * keeping it current.
         */
        private var position: Int = 0
        private var price: PayModePrice? = null

        init {
            setOnItemClickListener(this)
        }

        override fun onBind(position: Int) {
            this.position = position
            price = options[position]

            binding.optionLogo.visibility = View.VISIBLE

            // Both branches set background and text colour, so a recycled view never keeps another
            // row's highlight.
            if (this.position == selectedIndex) {
                binding.mainLayout.setBackgroundResource(R.color.uiva_color_8266F4)
                binding.optionPrice.setTextColor(resolveColor(R.color.white))
            } else {
                binding.mainLayout.setBackgroundResource(R.color.transparent)
                binding.optionPrice.setTextColor(resolveColor(R.color.uiva_color_8266F4))
            }

            price?.let { priceItem ->
                ImageLoader.load(
                    priceItem.icon,
                    binding.optionLogo,
                    dpToPx(40f),
                    dpToPx(40f)
                )
                binding.optionName.text = priceItem.name
                // Google 支付：按商品 id 查询价格后再显示
                if(priceItem.pay_mode==4&&!TextUtils.isEmpty(selectedProdId)){
                    // Every pay_mode 4 row queries the same selectedProdId, so all such rows show
                    // the same fetched price.
                    GooglePayManager.queryGoogleProduct(selectedProdId) { details ->
                        applyPrice(priceItem, details)
                    }
                }else{
                    binding.optionPrice.text = priceItem.convertPrice
                }
            }
        }

        private fun applyPrice(price: PayModePrice, details: ProductDetails.OneTimePurchaseOfferDetails?) {
            // With no offer details, the row falls back to convertPrice, the same text other pay
            // modes show.
            if (details == null) {
                binding.optionPrice.text = price.convertPrice
            } else {
                val formatted = details.formattedPrice
                // formattedPrice is Play Billing's display string for the offer; it goes through
                // ViewUtils.toWesternDigits before being shown.
                binding.optionPrice.text = ViewUtils.toWesternDigits(formatted)
            }
        }


        override fun onClick(view: View) {
            // The selection is stored before the listener runs, and the full refresh repaints both
            // the old and new highlighted rows; if no price was bound the listener is skipped.
            selectedIndex = position
            price?.let {
                itemClickListener.invoke(position, it)
            }
            notifyDataSetChanged()
        }
    }
}
