/*
 * Shows daily sign-in rewards, each row with a free reward on the left and a paid reward on the
 * right. updateData replaces the items and the paid flag and redraws every row. bindItem then
 * calls SignInViewHolder.onBind, which sets icons, visibility and coin texts from the item's
 * status codes and amounts. Taps on either side call the replaceable onFreeClick and onPaidClick
 * lambdas, which receive no item or position.
 */
package app.signin

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.quabefen.app.R
import com.quabefen.app.base.UivaRecyclerAdapter
import com.quabefen.app.data.SignInItem
import com.quabefen.app.data.SignInListData
import app.call.ClickableViewHolder
import app.databinding.DailyRewardItemBinding
import app.view.ViewUtils

class SignInAdapter(context: Activity) : UivaRecyclerAdapter(context) {
    private val items = ArrayList<SignInItem>()
    /**
     * Set by updateData. It only chooses between the unlock and lock drawables for the right lock
     * icon.
     */
    private var paid = false

    /**
     * Returning the position gives every row its own view type, so RecyclerView never reuses a
     * holder from one position at another. onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClickableViewHolder {
        val binding = DailyRewardItemBinding.inflate(inflater, parent, false)
        return SignInViewHolder(binding)
    }

    fun updateData(signInData: SignInListData) {
        items.clear()
        paid = signInData.paid
        signInData.item_list?.let(items::addAll)
        notifyDataSetChanged()
    }

    /**
     * The listeners read this property at tap time, so reassigning it takes effect without
     * rebinding. The default does nothing.
     */
    var onFreeClick: () -> Unit = { defaultFreeClick() }
    var onPaidClick: () -> Unit = { defaultPaidClick() }

    private fun defaultFreeClick() {}
    private fun defaultPaidClick() {}

    inner class SignInViewHolder(private val binding: DailyRewardItemBinding) : ClickableViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val item = items[position]
            binding.dayValue.text = item.num.toString()

            // Status 2 selects the plain drawables, and any other value selects the active ones.
            // For example, status_free 0 gives active left icons while setStatusVisibility hides
            // the left light.
            val freeStatus = item.status_free != 2
            val payStatus = item.status_pay != 2

            setRewardIcons(freeStatus, payStatus, position)
            setStatusVisibility(item.status_free, item.status_pay)
            setCoinTexts(item.coin_free, item.coin_pay, item.vip_pay)

            binding.layoutLeft.setOnClickListener { onFreeClick() }
            binding.right.setOnClickListener { onPaidClick() }

            // Inactive rows are drawn at half opacity, but their click listeners are still
            // attached.
            if (item.active()) {
                binding.root.alpha = 1f
            } else {
                binding.root.alpha = .5f
            }
        }

        private fun setRewardIcons(freeStatus: Boolean, payStatus: Boolean, position: Int) {
            if (freeStatus) {
                binding.left.setImageResource(R.drawable.uiva_drawable_daily_reward_item_left_active)
                binding.middle.setImageResource(R.drawable.uiva_drawable_daily_reward_item_middle_active)
            } else {
                binding.left.setImageResource(R.drawable.uiva_drawable_daily_reward_item_left)
                binding.middle.setImageResource(R.drawable.uiva_drawable_daily_reward_item_middle)
            }

            if (payStatus) {
                // Positions 0 to 3 each get their own right drawable. Position 4 and later share
                // the fifth, so rows 4, 5 and 6 of a seven-item list look alike.
                when (position) {
                    0 -> binding.right.setImageResource(R.drawable.uiva_drawable_daily_reward_item_right_active1)
                    1 -> binding.right.setImageResource(R.drawable.uiva_drawable_daily_reward_item_right_active2)
                    2 -> binding.right.setImageResource(R.drawable.uiva_drawable_daily_reward_item_right_active3)
                    3 -> binding.right.setImageResource(R.drawable.uiva_drawable_daily_reward_item_right_active4)
                    else -> binding.right.setImageResource(R.drawable.uiva_drawable_daily_reward_item_right_active5)
                }
            } else {
                when (position) {
                    0 -> binding.right.setImageResource(R.drawable.uiva_drawable_daily_reward_item_right1)
                    1 -> binding.right.setImageResource(R.drawable.uiva_drawable_daily_reward_item_right2)
                    2 -> binding.right.setImageResource(R.drawable.uiva_drawable_daily_reward_item_right3)
                    3 -> binding.right.setImageResource(R.drawable.uiva_drawable_daily_reward_item_right4)
                    else -> binding.right.setImageResource(R.drawable.uiva_drawable_daily_reward_item_right5)
                }
            }
        }

        private fun setStatusVisibility(freeStatus: Int, payStatus: Int) {
            // These resets run before the when so that a rebound row starts from known values. A
            // status outside 0 to 2 matches no branch and leaves leftLight unchanged.
            binding.imageLeftReceived.visibility = View.INVISIBLE
            binding.textLeftFree.visibility = View.GONE

            when (freeStatus) {
                0 -> binding.leftLight.visibility = View.GONE
                1 -> {
                    binding.leftLight.visibility = View.VISIBLE
                    binding.textLeftFree.visibility = View.VISIBLE
                }
                2 -> {
                    binding.leftLight.visibility = View.GONE
                    binding.imageLeftReceived.visibility = View.VISIBLE
                }
            }

            binding.imageRightReceived.visibility = View.INVISIBLE
            binding.imageRightLock.visibility = View.GONE

            // Pay status 0 shows the lock, 1 shows the light and 2 shows the received image. The
            // lock stays GONE for every value except 0.
            when (payStatus) {
                0 -> {
                    binding.rightLight.visibility = View.GONE
                    binding.imageRightLock.visibility = View.VISIBLE
                }
                1 -> binding.rightLight.visibility = View.VISIBLE
                2 -> {
                    binding.rightLight.visibility = View.GONE
                    binding.imageRightReceived.visibility = View.VISIBLE
                }
            }

            // Only the drawable changes here. The lock is visible only when status_pay is 0, so
            // paid affects only those rows.
            if (paid) {
                binding.imageRightLock.setImageResource(R.drawable.uiva_svg_daily_reward_unlock)
            } else {
                binding.imageRightLock.setImageResource(R.drawable.uiva_svg_daily_reward_lock)
            }
        }

        private fun setCoinTexts(freeCoin: Int, payCoin: Int, vipPay: Int) {
            // INVISIBLE rather than GONE keeps the left area's space when there is no free coin.
            if (freeCoin > 0) {
                binding.layoutLeft.visibility = View.VISIBLE
                binding.coinValueFree.text = ViewUtils.toWesternDigits(freeCoin.toString())
            } else {
                binding.layoutLeft.visibility = View.INVISIBLE
            }

            // The pay amount is always shown, even when it is 0.
            binding.coinValuePay.text = ViewUtils.toWesternDigits(payCoin.toString())

            // The VIP amount and its plus sign appear together, and only when the count is
            // positive.
            if (vipPay > 0) {
                binding.vipsValuePay.visibility = View.VISIBLE
                binding.rightRewardPlus.visibility = View.VISIBLE
                binding.vipsValuePay.text = ViewUtils.toWesternDigits(vipPay.toString())
            } else {
                binding.vipsValuePay.visibility = View.GONE
                binding.rightRewardPlus.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Runs the base class binding first, then this holder's onBind for the same position.
     */
    override fun bindItem(holder: ClickableViewHolder, position: Int) {
        super.bindItem(holder, position)
        holder.onBind(position)
    }
}
