/*
 * Lets a user set a new login password after a captcha check done elsewhere. The captcha arrives
 * as the "captcha" intent extra and is sent with the current user's mobile and the new password.
 * Two text watchers keep the submit button enabled only while both fields hold non-blank text, and
 * two toggle buttons switch each field between masked and plain display. Submitting first compares
 * the trimmed fields locally, then calls resetPassword off the main thread, shows the server
 * message and closes the screen only on a success code.
 */
package com.quabefen.app.ui.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.Toast
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.base.UivaActivity
import app.databinding.PasswordActivityBinding
import statusbar.StatusBarHelper
import com.quabefen.http.rsp.CommonRsp
import network.BaseObserver
import util.AppUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UivaLoginPasswordActivity : UivaActivity(){
    /**
     * Set once in onCreate from the intent and read by submitResetPassword; the empty default is
     * replaced before any listener exists.
     */
    private var  captcha:String = ""
    private lateinit var  binding:PasswordActivityBinding
    /**
     * Both visibility flags start false to match the masked transformation applied in onCreate;
     * each toggle click flips its flag and picks the transformation from it.
     */
    private var  passwordVisible:Boolean = false
    private var  confirmPasswordVisible:Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PasswordActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarHelper.initStatusBar(this)
        StatusBarHelper.applyToolbarPadding(this, binding.verifyToolbar)
        // A missing captcha extra ends setup here, before the back button, watchers, toggles and
        // submit listener are attached.
        captcha = intent.getStringExtra("captcha") ?: return
        binding.passwordBack.setOnClickListener { exitActivity() }

        binding.editNewPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.editNewPasswordAgain.transformationMethod = PasswordTransformationMethod.getInstance()

        binding.editNewPassword.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    updateSubmitState()
                }
            }
        )

        binding.editNewPasswordAgain.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    updateSubmitState()
                }
            }
        )

        binding.btnNewPassword.setOnClickListener {
            passwordVisible = !passwordVisible
            binding.editNewPassword.transformationMethod = if (passwordVisible){
                HideReturnsTransformationMethod.getInstance()
            }else{
                PasswordTransformationMethod.getInstance()
            }
        }
        binding.btnNewPasswordAgain.setOnClickListener {
            confirmPasswordVisible = !confirmPasswordVisible
            binding.editNewPasswordAgain.transformationMethod = if (confirmPasswordVisible){
                HideReturnsTransformationMethod.getInstance()
            }else{
                PasswordTransformationMethod.getInstance()
            }
        }

        // Starts disabled because both fields start empty; the watchers above re-run
        // updateSubmitState after every edit.
        binding.passwordBtnNext.isEnabled = false
        binding.passwordBtnNext.setOnClickListener {
            submitResetPassword()
        }
    }


    private fun updateSubmitState() {
        // Checks trimmed text, so a field of only spaces counts as empty here, matching the
        // trimmed values submit compares.
        binding.passwordBtnNext.isEnabled = binding.editNewPassword.text.toString().trim().isNotEmpty() && binding.editNewPasswordAgain.text.toString().trim().isNotEmpty()
    }

    private fun submitResetPassword() {
        val newPassword = binding.editNewPassword.text.toString().trim()
        val confirmPassword = binding.editNewPasswordAgain.text.toString().trim()

        // The comparison uses trimmed text, so "abc " and "abc" count as equal, and "abc" is what
        // gets sent.
        if (newPassword != confirmPassword) {
            AppUtils.showResToastWithDuration(
                R.string.uiva_string_password_not_equal,
                Toast.LENGTH_LONG
            )
            return
        }
        // A mismatch returns before this line, so the loading indicator is shown only when a
        // request is made; onEnd below dismisses it.
        showLoading()
        val api = UivaApplication.getInstance().getUivaApi()
        // subscribeOn applies upstream wherever it sits in the chain, so the request runs on the
        // io scheduler while observeOn delivers results on the main thread.
        addDisposable(
            api.resetPassword(
                UivaApplication.getInstance().getCurrentUser().mobile,
                captcha,
                binding.editNewPassword.text.toString().trim(),
                1
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : BaseObserver<Any>() {
                    override fun onData(data: Any) {
                        handleResponse(data as CommonRsp<*>)
                    }

                    fun handleResponse(resp: CommonRsp<*>) {
                        showResponseMessage(resp)
                        // showResponseMessage runs for every response; only code 0 closes the
                        // screen, otherwise the user stays with the filled fields to retry.
                        if (resp.code == 0) {
                            exitActivity()
                        }
                    }

                    override fun onEnd() {
                        super.onEnd()
                        dismissLoading()
                    }
                })
        )
    }

}
