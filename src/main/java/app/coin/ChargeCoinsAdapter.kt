/*
 * Lists coin packages for purchase, one row per package, showing its price, coin count, bonus
 * coins and an optional tip badge. setItems replaces the adapter's list and notifies a range
 * change, and binding reads each package by position. Each holder keeps its position and package
 * from onBind, so a tap can pass both to itemClickListener. The type given at construction decides
 * whether rows get position-based icons; 0, the default, turns them on.
 */
package app.coin

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.call.ClickableViewHolder
import app.databinding.PromptFirstItemBinding
import app.view.ViewUtils
import com.quabefen.app.R
import com.quabefen.app.base.UivaRecyclerAdapter
import com.quabefen.app.data.NewChargeData

class ChargeCoinsAdapter(context: Context, val type: Int = 0) : UivaRecyclerAdapter(context) {

    private val data = ArrayList<NewChargeData>()

    inner class ChargeViewHolder(private val binding: PromptFirstItemBinding) :
        ClickableViewHolder(binding.root), View.OnClickListener {

        private var position: Int = 0

        // Assigned in onBind and passed on by onClick, so the holder must be bound before it is
        // tapped.
        lateinit var mData: NewChargeData

        init {
            setOnItemClickListener(this)
        }

        // The first five items each get their own icon, all later ones share the last icon
        private fun resolveColor(position: Int) {
            when (position) {
                0 -> binding.firstIcon.setImageResource(R.drawable.uiva_drawable_balance_item_icon)
                1 -> binding.firstIcon.setImageResource(R.drawable.uiva_drawable_balance_item_icon1)
                2 -> binding.firstIcon.setImageResource(R.drawable.uiva_drawable_balance_item_icon2)
                3 -> binding.firstIcon.setImageResource(R.drawable.uiva_drawable_balance_item_icon3)
                4 -> binding.firstIcon.setImageResource(R.drawable.uiva_drawable_balance_item_icon4)
                else -> binding.firstIcon.setImageResource(R.drawable.uiva_drawable_balance_item_icon5)
            }
        }

        override fun onBind(position: Int) {
            this.position = position
            mData = this@ChargeCoinsAdapter.data[position]


            // The price label is filled only from the string getGoogleProduct passes to this
            // callback.
            mData.getGoogleProduct {
                binding.firstPrice.text = it
            }
            binding.firstName.setText(mData.coins.toString())

            // A coins_free of 0 hides the bonus line; any other value, even a negative one, shows
            // it.
            if (mData.coins_free == 0) {
                binding.sendCoins.visibility = View.GONE
            } else {
                binding.sendCoins.visibility = View.VISIBLE
            }

            val tips: String
            // Only a tip of exactly 100 shows the badge and switches the bonus text to the
            // first-purchase wording; for example, a tip of 50 hides the badge and uses the plain
            // bonus string.
            if (mData.tip == 100) {
                binding.sendTips.visibility = View.VISIBLE
                binding.sendTips.text =
                    context.getString(R.string.uiva_string_send_count, mData.tip)
                tips =
                    context.getString(R.string.uiva_string_first_send_coins_count, mData.coins_free)
            } else {
                binding.sendTips.visibility = View.GONE
                tips = context.getString(R.string.uiva_string_send_coins_count, mData.coins_free)
            }
            // The bonus text chosen above is applied to sendCoins through highlightDigits with a
            // fixed green colour.
            ViewUtils.highlightDigits(binding.sendCoins, tips, Color.parseColor("#23FF5A"))

            setOnItemClickListener(this)

            // With any type other than 0 the icon is not set here, so firstIcon keeps what the
            // layout or an earlier bind gave it.
            if (type == 0) {
                resolveColor(position)
            }
        }

        override fun onClick(v: View?) {
            itemClickListener.invoke(position, mData)
        }
    }

    override fun bindItem(holder: ClickableViewHolder, position: Int) {
        super.bindItem(holder, position)
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClickableViewHolder {
        val itemBinding = PromptFirstItemBinding.inflate(inflater, parent, false)
        return ChargeViewHolder(itemBinding)
    }

    fun setItems(data: List<NewChargeData>?) {
        this.data.clear()
        if (data != null) {
            this.data.addAll(data)
        }
        // A null list leaves the adapter empty, and the notified range covers the new size.
        notifyItemRangeChanged(0, this.data.size)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as ClickableViewHolder, position)
    }

    companion object
}
