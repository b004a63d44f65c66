/*
 * Shows a list of blocked users, each row with avatar, nickname, gender badge, age and country,
 * and reports presses on a row's unblock button to an OnUserClickListener. The adapter owns the
 * items list. addItems, setItems and removeItem change that list and redraw every row, and each
 * UserViewHolder reads its user from the list by position in bind. Row taps go separately to the
 * base class's itemClickListener, while unblock presses go to the listener given to setListener,
 * which must be set before a press for the press to be heard.
 */
package com.quabefen.app.ui.profile.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.view.ViewUtils
import com.quabefen.app.R
import com.quabefen.app.data.User
import util.AppUtils
import util.DensityUtils
import com.quabefen.base.BaseApplication
import recycler.BaseViewHolder
import recycler.RecyclerAdapterBase
import image.ImageLoader
import app.databinding.BlockedUserItemBinding

class BlockListUserAdapter(private val context: Context) : RecyclerAdapterBase() {
    /**
     * Backing list for every row; only the mutators below change it, so positions handed to
     * listeners index into it until the next change.
     */
    private val items: ArrayList<User> = ArrayList()
    private var listener: OnUserClickListener? = null

    override fun getItemCount(): Int = items.size

    override fun bindItemViewHolder(holder: BaseViewHolder, position: Int) {
        super.bindItemViewHolder(holder, position)
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = BlockedUserItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return UserViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItemViewHolder(holder as BaseViewHolder, position)
    }

    /**
     * A null or empty list leaves the rows untouched and triggers no redraw; otherwise the users
     * are appended after the current ones.
     */
    fun addItems(users: List<User>?) {
        users?.let {
            if (it.isEmpty()) return
            items.addAll(it)
            notifyDataSetChanged()
        }
    }

    /**
     * Replaces the whole list; null or empty input leaves an empty list, and a redraw happens in
     * every case.
     */
    fun setItems(users: List<User>?) {
        items.clear()
        if (!users.isNullOrEmpty())
            items.addAll(users)
        notifyDataSetChanged()
    }

    fun setListener(listener: OnUserClickListener) {
        this.listener = listener
    }

    /**
     * pos must lie in 0 until getItemCount(), or removeAt throws IndexOutOfBoundsException; every
     * later row shifts up by one, so all rows are redrawn to refresh the positions they store.
     */
    fun removeItem(pos: Int) {
        items.removeAt(pos)
        notifyDataSetChanged()
    }

    inner class UserViewHolder(private val binding: BlockedUserItemBinding) :
        BaseViewHolder(binding.root), View.OnClickListener {
        private var position = 0
        lateinit var user: User

        init {
            setOnItemClickListener(this)
        }

        /**
         * Does nothing while no listener has been set.
         */
        private fun notifyUserClick(position: Int, holder: UserViewHolder) {
            if (listener != null) listener?.onUserClick(position, holder.user)
        }

        override fun bind(position: Int) {
            this.position = position
            user = items[this.position]

            ImageLoader.loadImage(user.avatar_url, binding.userHead, dpToPx(48f), dpToPx(48f))
            binding.name.text = AppUtils.nullToEmpty(user.nick_name)
            // Reports the position given to this bind together with the user held by this holder
            // when the button is pressed.
            binding.unblock.setOnClickListener { notifyUserClick(position, this) }

            // Only gender 1 gets the male icon and blue gradient; every other value, including 0
            // or unknown codes, falls to the female branch.
            if (user.gender == 1) {
                binding.imgGender.setImageResource(R.drawable.uiva_drawable_ic_gender_male_white)
                val gradient =
                    ViewUtils.createGradientFromColorRes(
                        GradientDrawable.Orientation.BL_TR,
                        intArrayOf(
                            R.color.uiva_color_3AEBFF,
                            R.color.uiva_color_00CCFF
                        ),
                        DensityUtils.dpToPx(BaseApplication.getContext(), 10f)
                    )
                binding.layoutGender.background = gradient
            } else {
                binding.imgGender.setImageResource(R.drawable.uiva_drawable_ic_gender_female_white)
                val gradient =
                    ViewUtils.createGradientFromColorRes(
                        GradientDrawable.Orientation.BL_TR,
                        intArrayOf(
                            R.color.uiva_color_FF53B4,
                            R.color.uiva_color_FF4D4D
                        ),
                        DensityUtils.dpToPx(BaseApplication.getContext(), 10f)
                    )
                binding.layoutGender.background = gradient
            }
            // If extend, profile or age is null the text becomes null, which a TextView shows as
            // empty, so a recycled row never keeps another user's age.
            binding.textAge.text = user.extend?.profile?.age?.toString()

            // When country_region is null, the flag and country text are cleared by this bind.
            user.extend?.profile?.country_region?.let {
                ImageLoader.loadImage(it.icon, binding.imgCountry, dpToPx(48f), dpToPx(48f))
                binding.textCountry.text = it.name
            } ?: run {
                binding.imgCountry.setImageDrawable(null)
                binding.textCountry.text = ""
            }
        }

        /**
         * Row taps reach the base class's itemClickListener with the bound position, not
         * OnUserClickListener; before that, the current adapter position is stored as
         * selectedPosition and all rows are redrawn.
         */
        override fun onClick(v: View) {
            selectedPosition = adapterPosition
            notifyDataSetChanged()
            itemClickListener?.onItemClick(position, user)
        }
    }

    interface OnUserClickListener {
        fun onUserClick(position: Int, user: User)
    }
}
