/*
 * Takes an account and password and sends them to the server. The response goes back to the login
 * screen as UivaEventUserLoginSync on the app event bus, and this page does not store the session
 * itself. The login screen's subscriber saves the session or shows the error, and this page
 * finishes so that screen shows again. Requests run on the io scheduler, results arrive on the
 * main thread, and the loading indicator covers the request.
 */
package com.quabefen.app.ui.login

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.base.UivaActivity
import com.quabefen.app.data.event.UivaEventUserLoginSync
import com.quabefen.http.model.CommonLoginData
import com.quabefen.http.rsp.CommonRsp
import app.databinding.UserLoginActivityBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.BaseObserver
import util.AppUtils

class UivaUserLoginPageActivity : UivaActivity() {
    private lateinit var binding: UserLoginActivityBinding

    private fun initData() {
    }

    private fun bindClickListeners() {
        val activity = this
        // Back only finishes this page; the login screen underneath stays open.
        binding.loginBack.setOnClickListener { onBackClick(activity, it) }
        binding.loginLay.setOnClickListener { onLoginClick(activity, it) }
    }

    private fun onBackClick(activity: UivaUserLoginPageActivity, view: View) {
        activity.finish()
    }

    private fun onLoginClick(activity: UivaUserLoginPageActivity, view: View) {
        activity.login()
    }

    private fun login() {
        // The blank checks use trimmed text, so input of only spaces is rejected, but the
        // untrimmed text is what gets sent.
        val accountStr = binding.accountView.text.toString()
        if (TextUtils.isEmpty(accountStr.trim())) {
            AppUtils.showToast(getString(R.string.uiva_string_login_other_id))
            return
        }

        val pwdStr = binding.passwordView.text.toString()
        if (TextUtils.isEmpty(pwdStr.trim())) {
            AppUtils.showToast(getString(R.string.uiva_string_login_other_pwd))
            return
        }

        val clientInfo = UivaApplication.getInstance().buildClientInfo().toJson()
        if (TextUtils.isEmpty(clientInfo)) return

        addDisposable(
            UivaApplication.getInstance().uivaApi.loginOhters("+$accountStr", pwdStr, clientInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : BaseObserver<Any>() {
                    @Suppress("UNCHECKED_CAST")
                    override fun onData(o: Any) = handleLoginResponse(o as CommonRsp<CommonLoginData>)

                    fun handleLoginResponse(resp: CommonRsp<CommonLoginData>) {
                        // Dismissed here so the indicator is gone before the page finishes; onEnd
                        // dismisses it again.
                        dismissLoading()
                        // Codes 0 and 9040 are forwarded and the page closes, so the login screen
                        // stores the session or shows the 9040 dialog. Other codes show a toast
                        // and keep the page open for another try.
                        if (resp.code == 0 || resp.code == 9040) {
                            UivaApplication.getEventBus().post(
                                UivaEventUserLoginSync(resp)
                            )
                            finish()
                        } else {
                            val msg = resp.msg
                            if (!TextUtils.isEmpty(msg)) {
                                AppUtils.showToast(msg)
                            }
                        }
                    }

                    override fun onStart() {
                        super.onStart()
                        showLoading()
                    }

                    override fun onEnd() {
                        super.onEnd()
                        dismissLoading()
                    }

                    override fun onFailure(msg: String) {
                        // Request failures show a toast and leave the page open; nothing is posted
                        // to the event bus.
                        AppUtils.showToast(msg)
                    }
                })
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before bindClickListeners reads its views.
        binding = UserLoginActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        bindClickListeners()
    }
}
