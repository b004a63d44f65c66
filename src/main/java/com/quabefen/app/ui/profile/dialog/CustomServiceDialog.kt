/*
 * Shows a customer-service bottom dialog with a cancel area, an FAQ entry and a contact-us entry,
 * and passes each click to a callback that can be replaced. Construction inflates the layout and
 * attaches the listeners once, reading the app config to decide which entries are visible and
 * whether the divider between them is shown.
 */
package com.quabefen.app.ui.profile.dialog

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import app.databinding.CustomServiceDialogBinding
import com.quabefen.app.UivaApplication
import com.quabefen.app.ui.home.view.TrackBtmDialog

class CustomServiceDialog(context: Context) : TrackBtmDialog(context) {


    // 点击取消区域时回调
    private var primaryClickAction: () -> Unit = {
        defaultPrimaryAction()
    }

    // 点击 FAQ 入口时回调
    private var aihelpClickAction: () -> Unit = {
        defaultAihelpAction()
    }

    // 点击联系电话时回调
    private var phoneClickAction: () -> Unit = {
        defaultPhoneAction()
    }

    /**
     * The listeners read these fields at click time, so calling a setter after construction still
     * changes what a click does.
     */
    fun setPrimaryClickAction(action: () -> Unit) {
        primaryClickAction = action
    }

    fun setAihelpClickAction(action: () -> Unit) {
        aihelpClickAction = action
    }

    fun setPhoneClickAction(action: () -> Unit) {
        phoneClickAction = action
    }

    private val binding: CustomServiceDialogBinding
    init {
        binding = CustomServiceDialogBinding.inflate(LayoutInflater.from(context))
        initLayout()
    }

    private fun initLayout() {
        setContentView(binding.root)
        bindButtons()
    }

    private fun bindButtons() {
        binding.cancelLayout.setOnClickListener {
           primaryClickAction.invoke()
        }

       binding.faqView.setOnClickListener {
           aihelpClickAction.invoke()
        }

        binding.contactUs.setOnClickListener {
            phoneClickAction.invoke()
        }

        // faqView is shown only when the config value equals "aihelp". A missing config or
        // extensions gives null, which TextUtils.equals treats as not equal, so the entry is
        // hidden.
        val faq = UivaApplication.getInstance().config?.extensions?.faq
        if (TextUtils.equals(faq, "aihelp")) {
            binding.faqView.visibility = View.VISIBLE
        } else {
            binding.faqView.visibility = View.GONE
        }

        val contactNumber = UivaApplication.getInstance().config?.extensions?.contact_number

        // TextUtils.isEmpty is true for both null and "", so contactUs is hidden when no number is
        // configured.
        if (!TextUtils.isEmpty(contactNumber)) {
            binding.contactUs.visibility = View.VISIBLE
        } else {
            binding.contactUs.visibility = View.GONE
        }
        // The divider only separates two visible entries. For example, FAQ shown with no contact
        // number leaves faqLine gone.
        if (binding.faqView.visibility == View.VISIBLE && binding.contactUs.visibility == View.VISIBLE) {
            binding.faqLine.visibility = View.VISIBLE
        } else {
            binding.faqLine.visibility = View.GONE
        }
    }


    private fun defaultPrimaryAction() {
    }

    private fun defaultAihelpAction() {
    }

    private fun defaultPhoneAction() {
    }

}
