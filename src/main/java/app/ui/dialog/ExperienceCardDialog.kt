/*
 * Shows a dimmed full-window dialog for a coupon. The binding is inflated when the dialog is
 * built, and onCreate attaches it. When the coupon's name is null or empty, the layout's own title
 * text stays.
 */
package app.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window

import androidx.core.content.ContextCompat

import com.quabefen.app.R
import com.quabefen.app.base.UivaActivity
import com.quabefen.app.data.Coupon
import com.quabefen.app.ui.home.view.TrackDialog

import app.databinding.FreeVideoCardDialogBinding

/**
 * Tells the user a free video-call card is waiting: the card's name as the title; the button
 * closes the dialog.
 */
class ExperienceCardDialog(activity: UivaActivity, private val coupon: Coupon) : TrackDialog(activity) {
    private val binding = FreeVideoCardDialogBinding.inflate(LayoutInflater.from(activity))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView; Android rejects a window feature requested after
        // content is added.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        // The dark translucent colour fills the whole window behind the layout.
        window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.black_60p)))
        if (!coupon.name.isNullOrEmpty()) {
            binding.title.text = coupon.name
        }
        binding.okButton.setOnClickListener { dismiss() }
    }
}
