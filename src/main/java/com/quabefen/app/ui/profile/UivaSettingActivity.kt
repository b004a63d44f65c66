/*
 * Hosts the settings rows and runs three server flows. Changing the login password calls
 * getCaptcha, then shows a dialog for the code, then calls checkCaptcha, and on success opens
 * UivaLoginPasswordActivity with the checked code. Log out and disable account each ask for
 * confirmation first; disabling leads to logout on success. Logout ends the server session, posts
 * a back-to-main event, clears the local session and finishes. The two confirm dialogs are kept in
 * fields so onDestroy can dismiss them.
 */
package com.quabefen.app.ui.profile

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.UivaPageRouter
import com.quabefen.app.base.UivaActivity
import app.call.AppConfigManager
import com.quabefen.app.data.event.UivaEventAppBackToMainPage
import app.databinding.SettingBinding
import dialog.ConfirmDialog
import com.quabefen.http.rsp.CommonRsp
import network.BaseObserver
import tracking.AppTracker
import util.AppUtils
import util.EmptyObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UivaSettingActivity : UivaActivity() {
    private lateinit var binding : SettingBinding
    /**
     * Each show replaces the reference, so onDestroy dismisses only the dialog of each kind that
     * was opened last.
     */
    private var disableAccountDialog: ConfirmDialog? = null
    private var exitDialog: ConfirmDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (exitDialog != null) {
            exitDialog?.dismiss();
            exitDialog = null;
        }
        if (disableAccountDialog != null) {
            disableAccountDialog?.dismiss();
            disableAccountDialog = null;
        }
    }

    private fun initViews() {
        binding.versionValue.text = getString(R.string.uiva_string_app_v, "1.1.0")
        binding.settingBack.setOnClickListener { exitActivity() }
        binding.blackListLayout.setOnClickListener { UivaBlockListActivity.start(this) }
        binding.logOutLayout.setOnClickListener { showExitDialog() }
        binding.disableAccountLayout.setOnClickListener { showDisableAccountDialog() }
        binding.privacyLayout.setOnClickListener { UivaPageRouter.openH5Page(this, AppConfigManager.getConfig().buildURLs.privacyURL) }
        binding.termsLayout.setOnClickListener { UivaPageRouter.openH5Page(this, AppConfigManager.getConfig().buildURLs.eulaURL) }
        // The row is hidden right after its listener is set, so the disable account flow starts
        // only if this visibility changes.
        binding.disableAccountLayout.visibility = View.GONE

        binding.safetyStandardsLayout.setOnClickListener { UivaPageRouter.openH5Page(this, AppConfigManager.getAboutUrl()) }
        // The safety standards row shows only while isAppAudit returns true.
        if (UivaApplication.getApplicationInstance().isAppAudit()) {
            binding.safetyStandardsLayout.setVisibility(View.VISIBLE);
        } else {
            binding.safetyStandardsLayout.setVisibility(View.GONE);
        }

        // The login password is set for the bound mobile, so the row shows only with one.
        val passwordRow = findViewById<View>(R.id.login_password_layout)
        passwordRow.setOnClickListener { sendPasswordCaptcha() }
        passwordRow.visibility = if (TextUtils.isEmpty(UivaApplication.getInstance().getCurrentUser().mobile)) View.GONE else View.VISIBLE

        onViewsReady()
    }

    /**
     * Sends a captcha to the user's mobile; the code the user enters is checked before the
     * password screen opens with it.
     */
    private fun sendPasswordCaptcha() {
        // A null mobile ends here without a request; the row that calls this is already hidden for
        // an empty mobile.
        val mobile = UivaApplication.getInstance().getCurrentUser().mobile ?: return
        addDisposable(
            UivaApplication.getInstance().getUivaApi().getCaptcha(mobile, CAPTCHA_TYPE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : BaseObserver<Any>() {
                    override fun onData(data: Any) {
                        // The code dialog opens only when hasError finds no error in the response;
                        // onFailure only shows the message.
                        if (!hasError(data as CommonRsp<*>)) {
                            showCaptchaDialog(mobile)
                        }
                    }

                    override fun onFailure(msg: String) {
                        AppUtils.showToast(msg)
                    }
                })
        )
    }

    /**
     * Shows an input dialog titled with the mobile the code went to. Its button closes the dialog
     * before checking, so a failed check leaves no dialog open and the user starts again from the
     * row.
     */
    private fun showCaptchaDialog(mobile: String) {
        val dialog = ConfirmDialog(this)
        dialog.setTitle(getString(R.string.uiva_string_captcha_sent, mobile))
        dialog.setInputVisible(true)
        dialog.setPositiveText(getString(R.string.uiva_string_ok))
        dialog.setOnPositiveClickListener {
            dialog.dismiss()
            // The input is trimmed; an empty input is still sent to checkCaptcha.
            checkPasswordCaptcha(mobile, dialog.getInput().trim())
        }
        dialog.show()
    }

    /**
     * Checks the entered code with the same purpose value that was used to request it.
     */
    private fun checkPasswordCaptcha(mobile: String, captcha: String) {
        addDisposable(
            UivaApplication.getInstance().getUivaApi().checkCaptcha(mobile, captcha, CAPTCHA_TYPE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : BaseObserver<Any>() {
                    override fun onData(data: Any) {
                        if (!hasError(data as CommonRsp<*>)) {
                            // The checked code goes in the "captcha" extra, which the password
                            // screen needs before it sets up its listeners.
                            startActivity(Intent(this@UivaSettingActivity, UivaLoginPasswordActivity::class.java).putExtra("captcha", captcha))
                        }
                    }

                    override fun onFailure(msg: String) {
                        AppUtils.showToast(msg)
                    }
                })
        )
    }

    private fun onViewsReady() {
    }

    private fun disableAccount() {
        addDisposable(
            UivaApplication.getInstance().getUivaApi().disableAccount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : BaseObserver<Any>() {
                    override fun onData(data: Any) {
                        handleResponse(data as CommonRsp<*>)
                    }

                    fun handleResponse(commonRsp: CommonRsp<*>) {
                        // Only a response without error logs out; otherwise the user stays on this
                        // screen.
                        if (!hasError(commonRsp)) {
                            logout()
                        }
                    }

                    override fun onEnd() {
                        super.onEnd()
                        dismissLoading()
                    }
                })
        )
    }

    /**
     * Local logout does not wait for the server call: its result goes to an EmptyObserver, while
     * the event, session clear and finish run right away.
     */
    private fun logout() {
        addDisposable(
            UivaApplication.getInstance().getBaseApi().logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(EmptyObserver())
        )
        // Posted before the local session is cleared; this screen's own handler for the event is a
        // no-op, so finish below closes it.
        UivaApplication.getEventBus().post(UivaEventAppBackToMainPage())
        UivaApplication.getApplicationInstance().logout()
        finish()
    }

    private fun showDisableAccountDialog() {
        disableAccountDialog = ConfirmDialog(this);
        disableAccountDialog?.setTitle(getString(R.string.uiva_string_disable_account_title));
        disableAccountDialog?.setPositiveText(getString(R.string.uiva_string_ok));
        // The dialog is not dismissed here; onDestroy dismisses it once a successful disable leads
        // to finish.
        disableAccountDialog?.setOnPositiveClickListener {
            disableAccount();
        }
        disableAccountDialog?.show();
    }

    private fun showExitDialog() {
        exitDialog = ConfirmDialog(this);
        exitDialog?.setTitle(getString(R.string.uiva_string_confirm_exit));
        exitDialog?.setPositiveText(getString(R.string.uiva_string_ok));
        exitDialog?.setOnPositiveClickListener {
            // The tracking event is recorded before logout clears the session.
            AppTracker.trackFlagEvent();
            logout();
        }
        exitDialog?.show();
    }

    /**
     * Overridden as a no-op so the base handling does not run here, since logout finishes this
     * screen itself.
     */
    override fun onEventMainThread(event: UivaEventAppBackToMainPage?) {
        // Do nothing
    }

    companion object {
        /** The captcha's purpose, as resetPassword sends it. */
        private const val CAPTCHA_TYPE = "1"
    }
}
