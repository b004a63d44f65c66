/*
 * Collects the user's gender and birthday on one profile step and keeps both on the hosting
 * UivaFillProfileActivity, in its gender and region fields, so they outlive this fragment's views.
 * initViews restores those values and wires the taps. Every change then goes through
 * updateConfirmState, which lights the next button only when both values are set. A selected next
 * button opens a ConfirmDialog whose confirm calls showStepFragment on the activity.
 */
package com.quabefen.app.ui.login

import android.text.TextUtils
import android.view.Gravity
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.quabefen.app.R
import app.call.BindingFragment
import app.databinding.FillGenderBinding
import dialog.ConfirmDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class FillGenderFragment : BindingFragment<FillGenderBinding>() {
    companion object {
        /**
         * Shared formatter that turns the picked date into the year-month-day text stored in
         * region and shown on screen.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        enum class Gender {
            // NONE selects neither option and keeps the next button off.
            NONE, MALE, FEMALE
        }
    }

    /**
     * Created on the first tap of next and reused after that.
     */
    private var confirmDialog: ConfirmDialog? = null
    override fun initViews() {
        val activity = getProfileActivity()
        // Restores any earlier choice, which also sets the starting state of the next button.
        selectGender(activity.gender)
        // An empty region means no birthday has been picked yet, so the grey hint text is shown
        // instead.
        if (TextUtils.isEmpty(activity.region)) {
            binding.birthdayText.setTextColor(getColorValue(R.color.uiva_color_CCCCCC))
            binding.birthdayText.setText(getString(R.string.uiva_string_gender_birthday_hint))
        } else {
            binding.birthdayText.setTextColor(getColorValue(R.color.b1))
            binding.birthdayText.setText(activity.region)
        }

        binding.maleGroup.setOnClickListener { selectGender(Gender.MALE) }
        binding.femaleGroup.setOnClickListener { selectGender(Gender.FEMALE) }
        binding.next.setOnClickListener {
            // The selected state serves as the enabled flag, so taps do nothing until both fields
            // are filled.
            if (binding.next.isSelected) {
                showConfirmDialog()
            }
        }
        binding.back.setOnClickListener {
            val currentActivity = getActivity()
            if (currentActivity is UivaFillProfileActivity) {
                currentActivity.exitActivity()
            }
        }
        binding.birthdayLayout.setOnClickListener { showBirthdayPicker() }

    }

    private fun updateConfirmState() {
        // Requires both a gender other than NONE and a non-empty region.
        binding.next.isSelected = getProfileActivity().gender != Gender.NONE && !TextUtils.isEmpty(getProfileActivity().region)
    }

    private fun selectGender(gender: Gender) {
        binding.maleGroup.isSelected = gender == Gender.MALE
        binding.femaleGroup.isSelected = gender == Gender.FEMALE
        // Stored on the activity rather than here, so the choice survives the fragment being
        // recreated.
        getProfileActivity().gender = gender
        updateConfirmState()
    }

    private fun getProfileActivity(): UivaFillProfileActivity {
        // Throws if the fragment is detached or is hosted by a different activity type.
        return requireActivity() as UivaFillProfileActivity
    }

    private fun showBirthdayPicker() {
        // Each bound keeps today's month and day and moves only the year; yearEnd is the older
        // date and is passed below as the lower end of the range.
        val yearStart = (Calendar.getInstance()
            .apply { set(this[Calendar.YEAR] - 18, this[Calendar.MONTH], this[Calendar.DAY_OF_MONTH]) })
        val yearEnd =
            Calendar.getInstance().apply { set(this[Calendar.YEAR] - 60, this[Calendar.MONTH], this[Calendar.DAY_OF_MONTH]) }
        val today = Calendar.getInstance()
            .apply { set(this[Calendar.YEAR], this[Calendar.MONTH], this[Calendar.DAY_OF_MONTH]) }

        // Picker starts 18 years back and allows dates from 60 years back up to today.
        val timePicker = TimePickerBuilder(context) { date, v ->
            date?.let {
                getProfileActivity().region = dateFormat.format(it)
                binding.birthdayText.text = getProfileActivity().region
                binding.birthdayText.setTextColor(getColorValue(R.color.b1))
                updateConfirmState()
            }
        }.setTitleText(getString(R.string.uiva_string_select_date))
            .setDate(yearStart)
            .isCyclic(false)
            .setRangDate(yearEnd, today)
            .setOutSideCancelable(true)
            .setSubmitText(getString(R.string.uiva_string_submit))
            .setSubmitColor(getColorValue(R.color.uiva_color_5A5ADA))
            .setCancelText(getString(R.string.uiva_string_cancel))
            .setCancelColor(getColorValue(R.color.b1))
            .setTitleBgColor(getColorValue(R.color.white))
            .setLabel("", "", "", null, null, null)
            .setGravity(Gravity.CENTER)
            .isCenterLabel(true)
            .build()
        timePicker.findViewById(R.id.rv_topbar).setBackgroundResource(R.drawable.uiva_dra_panel_bg_white)
        timePicker.show()
    }

    private fun showConfirmDialog() {
        if (confirmDialog == null) confirmDialog = ConfirmDialog(requireActivity())
        confirmDialog?.apply {
            // The listeners are set again on every show; confirm moves the activity on to its next
            // step and then closes the dialog.
            setOnConfirmClickListener {
                getProfileActivity().showStepFragment()
                dismiss()
            }

            setOnCancelClickListener { dismiss() }
            show()
        }
    }
}
