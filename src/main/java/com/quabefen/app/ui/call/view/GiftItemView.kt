/*
 * Shows one gift cell with its name, 64dp icon, coin price and a selection cover. bind stores the
 * Gift, so the two click listeners set up in the constructor always act on the most recently bound
 * gift. A tap on the cell goes to onClickItemLayout, and a tap on the send button posts a
 * UivaEventSendGift on the application event bus.
 */
package com.quabefen.app.ui.call.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.quabefen.app.UivaApplication
import com.quabefen.app.data.Gift
import com.quabefen.app.data.event.UivaEventSendGift
import app.databinding.GiftItemBinding
import image.ImageLoader
import util.DensityUtils

class GiftItemView : FrameLayout {

    private val binding = GiftItemBinding.inflate(LayoutInflater.from(context), this, false)

    var onClickItemLayout: (Gift) -> Unit = { }
    private var gift: Gift? = null

    constructor(context: Context) : super(context) {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        addView(binding.root, LayoutParams(-1, -2))

        binding.giftItemLayout.setOnClickListener {
            // Until bind has run, gift is null and both taps do nothing.
            gift?.let {
                onClickItemLayout(it)
            }
        }

        binding.sendGift.setOnClickListener {
            gift?.let {
                UivaApplication.getEventBus().post(UivaEventSendGift(it))
            }
        }
    }

    fun bind(giftData: Gift) {
        gift = giftData
        visibility = VISIBLE
        binding.giftName.text = giftData.name
        ImageLoader.loadImage(
            giftData.icon, binding.giftIcon,
            DensityUtils.dp2px(
                context, 64f
            ), DensityUtils.dp2px(
                context, 64f
            )
        )
        binding.giftCoinPrice.text = giftData.price.toString()
        // Both branches set the cover, so each bind replaces whatever selection state the view
        // showed before.
        if (giftData.selected) {
            binding.selectCoverLayout.visibility = VISIBLE
        } else {
            binding.selectCoverLayout.visibility = GONE
        }
    }
}
