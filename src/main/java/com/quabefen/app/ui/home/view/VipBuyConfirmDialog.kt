/*
 * Builds the VIP purchase confirmation dialog, choosing the button and description text by whether
 * the current user is already VIP; callers attach click handlers for the buy and later buttons
 * through the two setters.
 */
package com.quabefen.app.ui.home.view

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import app.thread.ThreadUtils
import app.databinding.VipConfirmBinding
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import util.DensityUtils

class VipBuyConfirmDialog(activity: Context) : TrackDialog(activity) {

    private val binding = VipConfirmBinding.inflate(LayoutInflater.from(activity))

    init {
        setupContent()
    }

    private fun setupContent() {
        setContentView(binding.root)
        if (UivaApplication.getApplicationInstance().getCurrentUser().isVip) {
            binding.toBuy.text = context.getString(R.string.uiva_string_buy_continue)
            // For a VIP user, the formatted expiry date inside the description is enlarged to 24dp
            // and given a fixed colour.
            val textSpan = TextAppearanceSpan(
                null, 0, DensityUtils.dpToPx(context, 24f),
                ColorStateList.valueOf(-45710), null
            )
            val expireTime = UivaApplication.getApplicationInstance().getCurrentUser().vipExpireTime
                .toLong()
                .let { ThreadUtils.formatDate(it) }.toString()
            val desc = context.getString(R.string.uiva_string_vip_confirm_desc2, expireTime)
            // The span range comes from searching the finished string for the date, e.g. a
            // ten-character date at offset 12 gives the range 12 to 22.
            val startIndex = desc.indexOf(expireTime)
            val endIndex = startIndex + expireTime.length
            binding.desc.text = SpannableStringBuilder(desc).apply {
                setSpan(textSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        } else {
            binding.toBuy.text = context.getString(R.string.uiva_string_buy_now)
            binding.desc.text = context.getString(R.string.uiva_string_vip_confirm_desc)
        }
    }

    /**
     * Each setter replaces any earlier listener on its button; the dialog adds no dismiss
     * behaviour of its own.
     */
    fun setBuyListener(listener: View.OnClickListener) {
        binding.toBuy.setOnClickListener(listener)
    }

    fun setCancelListener(listener: View.OnClickListener) {
        binding.later.setOnClickListener(listener)
    }
}
