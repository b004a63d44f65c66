/*
 * Lists account transactions as rows showing a title, an optional gift icon, a signed amount, a
 * timestamp and an optional call duration. The adapter keeps its own list, which setItems fills
 * and addItems extends, and each EarningsViewHolder reads its transaction by position in bind.
 * Taps on a row pass the bound position and transaction to the base class's itemClickListener.
 */
package com.quabefen.app.ui.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.view.DrawableUtils
import app.view.ViewUtils
import com.quabefen.app.R
import com.quabefen.app.data.TransactionType
import com.quabefen.app.data.UserAccountTrans
import recycler.BaseViewHolder
import recycler.RecyclerAdapterBase
import image.ImageLoader
import app.databinding.AccountTransItemBinding
import java.text.SimpleDateFormat
import java.util.Locale

class EarningsAdapter(private val context: Context) : RecyclerAdapterBase() {
    private val items: ArrayList<UserAccountTrans> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun bindItemViewHolder(holder: BaseViewHolder, position: Int) {
        super.bindItemViewHolder(holder, position)
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = AccountTransItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return EarningsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItemViewHolder(holder as BaseViewHolder, position)
    }

    /**
     * Appends after the existing rows; null or empty input changes nothing and skips the redraw.
     */
    fun addItems(accountTrans: List<UserAccountTrans>?) {
        accountTrans?.let {
            if (it.isEmpty()) return
            items.addAll(it)
            notifyDataSetChanged()
        }
    }

    /**
     * Always clears first, so null or empty input leaves an empty list, then redraws.
     */
    fun setItems(users: List<UserAccountTrans>?) {
        items.clear()
        if (!users.isNullOrEmpty())
            items.addAll(users)
        notifyDataSetChanged()
    }

    inner class EarningsViewHolder(private val binding: AccountTransItemBinding) :
        BaseViewHolder(binding.root), View.OnClickListener {
        private var position = 0
        lateinit var accountTrans: UserAccountTrans

        init {
            setOnItemClickListener(this)
        }

        override fun bind(position: Int) {
            this.position = position
            accountTrans = items[this.position]
            // The localized name for the transaction type wins; info is used only when
            // getValueByKey returns null.
            binding.title.text =
                TransactionType.getValueByKey(
                    context,
                    accountTrans.type
                ) ?: accountTrans.info
            // Null and empty icon strings both hide the icon with GONE, so a recycled row never
            // shows the previous transaction's gift.
            accountTrans.extend.gift_icon.let {
                if (!it.isNullOrEmpty()) {
                    binding.giftIcon.visibility = View.VISIBLE
                    ImageLoader.loadImage(it, binding.giftIcon, dpToPx(22f), dpToPx(22f))
                } else {
                    binding.giftIcon.visibility = View.GONE
                }
            }
            // Negative amounts are shown in white, formatted as they are. Zero and positive
            // amounts are shown in uiva_color_5A5ADA with a "+ " prefix, so 0 appears as "+ "
            // followed by formatFloat(0).
            if (accountTrans.amount < 0) {
                binding.price.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.white))
                binding.price.text = ViewUtils.formatFloat(accountTrans.amount)
            } else {
                binding.price.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.uiva_color_5A5ADA))
                binding.price.text = "+ " + ViewUtils.formatFloat(accountTrans.amount)
            }
            // create_time is turned into a Long and read as milliseconds since the epoch, then
            // formatted in the device's default time zone and locale.
            binding.transTime.text =
                SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss",
                    Locale.getDefault()
                ).format(accountTrans.create_time.toLong())
            // Only a positive duration shows the duration line; zero or a negative value hides it
            // with GONE.
            if (accountTrans.extend.duration > 0) {
                binding.videoTime.visibility = View.VISIBLE
                binding.videoTime.text =
                    context.getString(R.string.uiva_string_duration) + " " + DrawableUtils.formatDuration(
                        accountTrans.extend.duration
                    )
            } else {
                binding.videoTime.visibility = View.GONE
            }
        }

        override fun onClick(v: View) {
            itemClickListener?.onItemClick(position, accountTrans)
        }
    }
}
