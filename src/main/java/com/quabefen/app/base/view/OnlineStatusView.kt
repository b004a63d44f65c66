/*
 * A small presence badge made of an icon and a label. Each of the three setters maps an
 * OnlineStatus to busy, online or offline, and checks on_call before isOnline, so a user who is
 * both shows busy. Each setter first resets the text colour and icon visibility, because the same
 * view may be reused for a different status. The setters differ in background and in offline
 * handling: setHotStatus uses a transparent background, zeroes the group's margins and still shows
 * the offline state. setProfileStatus and setStatus hide the whole container when the user is
 * offline.
 */
package com.quabefen.app.base.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.databinding.OnlineStatusViewBinding
import app.view.ViewUtils
import com.quabefen.app.R
import com.quabefen.app.data.OnlineStatus

class OnlineStatusView : LinearLayout {
    private val binding: OnlineStatusViewBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Passing true attaches the inflated layout to this LinearLayout as its children.
        binding = OnlineStatusViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setHotStatus(status: OnlineStatus) {
        // Container visibility is not reset here, so a container hidden earlier by setStatus or
        // setProfileStatus stays hidden after this call.
        binding.onlineIcon.setVisibility(View.VISIBLE)
        binding.onlineText.setTextColor(Color.WHITE)
        binding.container.setBackgroundResource(R.color.transparent)
        val lp: ViewGroup.LayoutParams = binding.onlineGroup.layoutParams
        // The margins are zeroed on the group's existing layout params object, not on a new one.
        ViewUtils.setMarginEndCompat(lp, 0)
        ViewUtils.setMarginStartCompat(lp, 0)
        if (status.isOn_call) {
            binding.onlineIcon.setImageResource(R.drawable.uiva_drawable_adapter_busy_icon)
            binding.onlineText.setText(context.getString(R.string.uiva_string_busy))
        } else if (status.isOnline) {
            binding.onlineIcon.setImageResource(R.drawable.uiva_drawable_adapter_online_icon)
            binding.onlineText.setText(context.getString(R.string.uiva_string_online))
        } else {
            binding.onlineIcon.setImageResource(R.drawable.uiva_drawable_adapter_offline_icon)
            binding.onlineText.setText(context.getString(R.string.uiva_string_off_line))
        }
    }
    fun setProfileStatus(status: OnlineStatus) {
        binding.onlineIcon.setVisibility(View.VISIBLE)
        binding.onlineText.setTextColor(Color.WHITE)
        binding.container.setVisibility(View.VISIBLE)
        // In the profile style the background is the same for busy and online.
        binding.container.setBackgroundResource(R.drawable.uiva_dra_corners14dp_141419_40p)

        if (status.isOn_call) {
            binding.onlineIcon.setImageResource(R.drawable.uiva_drawable_adapter_busy_icon)
            binding.onlineText.setText(context.getString(R.string.uiva_string_busy))
        } else if (status.isOnline) {
            binding.onlineIcon.setImageResource(R.drawable.uiva_drawable_adapter_online_icon)
            binding.onlineText.setText(context.getString(R.string.uiva_string_online))
        } else {
            // Offline hides the container, but the icon and text are still set, so the view is
            // already correct if the container is shown again.
            binding.container.setVisibility(View.GONE)
            binding.onlineIcon.setImageResource(R.drawable.uiva_drawable_adapter_offline_icon)
            binding.onlineText.setText(context.getString(R.string.uiva_string_off_line))
        }
    }

    fun setStatus(status: OnlineStatus) {
        // The container is made visible and its background reset to transparent first, so a
        // previous offline call cannot leave it hidden.
        binding.container.setVisibility(View.VISIBLE)
        binding.onlineIcon.setVisibility(View.VISIBLE)
        binding.onlineText.setTextColor(Color.WHITE)
        binding.container.setBackgroundResource(R.color.transparent)

        if (status.isOn_call) {
            // Busy and online replace the transparent reset with the rounded translucent
            // background; offline keeps transparent and is hidden below.
            binding.container.setBackgroundResource(R.drawable.uiva_dra_corners13dp_back_40p)
            binding.onlineIcon.setImageResource(R.drawable.uiva_drawable_adapter_busy_icon)
            binding.onlineText.setText(context.getString(R.string.uiva_string_busy))
        } else if (status.isOnline) {
            binding.container.setBackgroundResource(R.drawable.uiva_dra_corners13dp_back_40p)
            binding.onlineIcon.setImageResource(R.drawable.uiva_drawable_adapter_online_icon)
            binding.onlineText.setText(context.getString(R.string.uiva_string_online))
        } else {
            binding.container.setVisibility(View.GONE)
            binding.onlineIcon.setImageResource(R.drawable.uiva_drawable_adapter_offline_icon)
            binding.onlineText.setText(context.getString(R.string.uiva_string_off_line))
        }
    }
}
