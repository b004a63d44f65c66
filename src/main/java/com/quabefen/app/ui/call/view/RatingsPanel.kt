/*
 * A slide panel that collects a post-call star rating and a set of tag chips and submits them.
 * show resets the state, inflates the layout and wires the rating bar, one checkable chip per tag,
 * and the cancel and commit buttons. Commit calls ChatCallApi.sendRateCall, shows the host's
 * loading indicator during the request, and finishes the host on success unless the response
 * reports a failure. Every step that touches the host runs only when hostContext is a
 * UivaActivity.
 */
package com.quabefen.app.ui.call.view

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RatingBar
import androidx.core.content.ContextCompat
import app.message.ChatCallApi
import com.google.android.material.chip.Chip
import com.quabefen.app.R
import com.quabefen.app.base.UivaActivity
import com.quabefen.app.data.ChatCallRating
import com.quabefen.app.socket.rsp.SocketCommonObserver
import com.quabefen.app.socket.rsp.SocketRsp
import app.databinding.RatingPanelBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import app.call.SlidePanel

class RatingsPanel(val hostContext: Context) : SlidePanel(hostContext) {

    /**
     * Stays 0 until the user moves the bar, so committing without rating sends 0.
     */
    private var userRating: Int = 0
    /**
     * A set, so checking the same chip again adds no duplicate. Ids are stored as Int.
     */
    private val selectedTagIds: HashSet<Int> = HashSet()

    private fun submitRating(rating: ChatCallRating): Disposable {
        val tagIds = selectedTagIds.joinToString(",") { it.toString() }
        "call_id:${rating.call_id} snap_id:${rating.snap_id} userRating:$userRating tagIds:$tagIds"
        // The tag ids follow HashSet iteration order, not the order in which chips were checked.
        return ChatCallApi.sendRateCall(
            rating.call_id,
            rating.snap_id,
            userRating,
            selectedTagIds.map { it.toLong() }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : SocketCommonObserver() {
                override fun onStart() {
                    if (hostContext is UivaActivity) {
                        (hostContext as UivaActivity).showLoading()
                    }
                    super.onStart()
                }

                override fun onSuccess(rsp: SocketRsp) {
                    if(hostContext is UivaActivity) {
                        (hostContext as UivaActivity).dismissLoading()
                    }
                    // When showCommonRspFailMsg returns true, the host is not finished and the
                    // panel stays open, so commit can be pressed again.
                    if (!rsp.showCommonRspFailMsg()) {
                        finishHost()
                    }
                }
            })
    }

    private fun finishHost() {
        if (hostContext is UivaActivity) {
            (hostContext as UivaActivity).finish()
        }
    }

    fun show(
        chatCallRating: ChatCallRating,
        finishIfDismiss: Boolean
    ) {
        // Cleared on every show, so a second show starts without the previous rating or tags.
        userRating = 0
        selectedTagIds.clear()
        val binding = RatingPanelBinding.inflate(LayoutInflater.from(hostContext))
        withCustomView(binding.root) { _, slidePanel ->
            binding.ratingBar.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
                if (fromUser) {
                    // toInt truncates the rating. The description is set only for whole values 1
                    // to 5; any other value leaves the text as it was.
                    userRating = rating.toInt()
                    when (rating) {
                        1f -> {
                            binding.ratingDesc.setText(R.string.uiva_string_rating_star_1)
                        }
                        2f -> {
                            binding.ratingDesc.setText(R.string.uiva_string_rating_star_2)
                        }
                        3f -> {
                            binding.ratingDesc.setText(R.string.uiva_string_rating_star_3)
                        }
                        4f -> {
                            binding.ratingDesc.setText(R.string.uiva_string_rating_star_4)
                        }
                        5f -> {
                            binding.ratingDesc.setText(R.string.uiva_string_rating_star_5)
                        }
                    }
                }
            }
            // Each chip's listener captures its own tag, so checking or unchecking a chip adds or
            // removes only that tag's id.
            chatCallRating.tags.forEach {
                val chip = Chip(hostContext)
                chip.setTextColor(ContextCompat.getColorStateList(chip.context, R.color.uiva_color_selector_text_rating))
                chip.setChipBackgroundColorResource(R.color.uiva_color_selector_tag_rating)
                chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                chip.gravity = Gravity.CENTER
                chip.textAlignment = View.TEXT_ALIGNMENT_CENTER
                chip.setCheckable(true)
                chip.isCloseIconVisible = false
                chip.isChipIconVisible = false
                chip.isCheckedIconVisible = false

                chip.text = it.tag
                // 当按钮被点击，改变Tag选中状态
                chip.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        selectedTagIds.add(it.id.toInt())
                    } else {
                        selectedTagIds.remove(it.id.toInt())
                    }
                }
                binding.tagLayout.addView(chip)
            }

            binding.cancel.setOnClickListener {
                slidePanel.dismiss()
            }
            // addDisposable hands the subscription to the activity. If the host is not a
            // UivaActivity, commit sends nothing.
            binding.commit.setOnClickListener {
                if (hostContext is UivaActivity) {
                    (hostContext as UivaActivity).addDisposable(submitRating(chatCallRating))
                }
            }
        }
        // Replaces any earlier handler. When finishIfDismiss is false, dismissing the panel leaves
        // the host open.
        onDismiss = {
            if (finishIfDismiss) {
                finishHost()
            }
        }
    }
}
