/*
 * Shows a terms checkbox and a localized sentence in which two ranges open the privacy policy and
 * the user agreement pages. The ranges are fixed character offsets picked by the device language,
 * with a default set for any other language. They must therefore match the text of
 * uiva_string_termsline_text in each locale. Callers read isChecked to learn whether the box is
 * ticked.
 */
package com.quabefen.app.ui.login.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.quabefen.app.R
import com.quabefen.app.UivaPageRouter
import app.call.AppConfigManager
import app.databinding.TermsLineViewBinding
import java.util.Locale

class TermsLineView : LinearLayout {
    private val binding: TermsLineViewBinding
    /**
     * Set to true once the constructor has inflated the binding.
     */
    var isInitialized = false
        private set

    /** The terms are accepted while the box image is selected; a tap on the box toggles it. */
    val isChecked: Boolean
        get() = binding.termslineView.isSelected

    /**
     * Only the XML constructor exists; the binding is inflated and attached to this layout before
     * initLayout wires it up.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = TermsLineViewBinding.inflate(LayoutInflater.from(context), this, true)
        isInitialized = true
        initLayout()
    }

    private fun initLayout() {
        this.orientation = HORIZONTAL
        // The selected state is the checked state that isChecked reads.
        binding.termslineView.setOnClickListener { it.isSelected = !it.isSelected }
        val action = context.getString(R.string.uiva_string_termsline_text)
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(action)
        // The size is in pixels, because no dip flag is passed.
        val sizeSpan = AbsoluteSizeSpan(36)
        spannableStringBuilder.setSpan(sizeSpan, 0, action.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Offsets into action: startIndex to endIndex is the privacy link, and mappingStart to
        // mappingEnd is the agreement link. setSpan throws if a range goes past the end of the
        // string, so these values must follow each translation.
        var startIndex = 9
        var mappingStart = 28
        var endIndex = 23
        var mappingEnd = action.length
        val underlineSpan1 = UnderlineSpan()
        val underlineSpan2 = UnderlineSpan()
        val language = Locale.getDefault().language
        // Matches on the locale's language code; any other language keeps the defaults above.
        when (language) {
            "es" -> {
                startIndex = 11
                endIndex = 29
                mappingStart = 35
                mappingEnd = action.length
            }
            "fil" -> {
                startIndex = 49
                endIndex = 66
                mappingStart = 71
                mappingEnd = action.length
            }
            "in" -> {
                startIndex = 14
                endIndex = 34
                mappingStart = 38
                mappingEnd = action.length
            }
            "vi" -> {
                startIndex = 11
                endIndex = 32
                mappingStart = 36
                mappingEnd = action.length
            }
            "th" -> {
                startIndex = 4
                endIndex = 13
                mappingStart = 16
                mappingEnd = action.length
            }
            "tr" -> {
                // In this language the privacy link starts the sentence, and the agreement link
                // ends before the text does.
                startIndex = 0
                endIndex = 22
                mappingStart = 26
                mappingEnd = 46
            }
            "ur" -> {
                startIndex = 13
                endIndex = 19
                mappingStart = 24
                mappingEnd = 40
            }
            "ar" -> {
                startIndex = 9
                endIndex = 26
                mappingStart = 28
                mappingEnd = action.length
            }
            "pt" -> {
                startIndex = 16
                endIndex = 35
                mappingStart = 40
                mappingEnd = action.length
            }
            "ru" -> {
                startIndex = 10
                endIndex = 40
                mappingStart = 42
                mappingEnd = action.length
            }
            "hi" -> {
                startIndex = 9
                endIndex = 26
                mappingStart = 28
                mappingEnd = action.length
            }
        }

        val privacySpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Passes the privacy policy URL from AppConfigManager to
                // UivaPageRouter.openH5Page.
                UivaPageRouter.openH5Page(context, AppConfigManager.privacyPolicyUrl())
            }

            override fun updateDrawState(ds: TextPaint) {
                // super is not called, so the span adds neither link colour nor underline; the
                // text keeps its normal colour, and the separate UnderlineSpan draws the line.
                ds.isUnderlineText = false
            }
        }
        val agreementSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                UivaPageRouter.openH5Page(context, AppConfigManager.userAgreementUrl())
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }

        spannableStringBuilder.setSpan(privacySpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(agreementSpan, mappingStart, mappingEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The underlines cover the same ranges as the two clickable spans.
        spannableStringBuilder.setSpan(
            underlineSpan1,
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            underlineSpan2,
            mappingStart,
            mappingEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The ClickableSpans receive taps only with this movement method set.
        binding.termslineText.movementMethod = LinkMovementMethod.getInstance()
        binding.termslineText.text = spannableStringBuilder
        // Hides the tap highlight on the links.
        binding.termslineText.highlightColor = Color.TRANSPARENT
    }
}
