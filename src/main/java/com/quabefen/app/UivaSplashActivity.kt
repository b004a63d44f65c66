/*
 * Runs the splash screen. It fetches remote config and then opens either the main screen or the
 * quick login. onCreate inflates the layout, queues a one-off container-height measurement and
 * starts the config request on an IO thread, with results delivered on the main thread. onData
 * stores the config, and onEnd then branches: audit mode goes home at once; otherwise a user with
 * no valid session goes through quick login, and any other user waits two seconds. Errors and
 * failures go straight home. Every subscription is held through addDisposable, and screen changes
 * have their animations suppressed.
 */
package com.quabefen.app

import android.content.Intent
import android.os.Bundle
import app.call.AppPreferences
import app.databinding.SplashBinding
import com.quabefen.app.base.UivaActivity
import com.quabefen.app.data.ConfigRsp
import com.quabefen.app.data.LoginStatus
import com.quabefen.app.ui.login.UivaLoginActivity
import com.quabefen.http.rsp.CommonRsp
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.BaseObserver
import tracking.AppTracker
import util.EmptyObserver
import screen.ScreenUtils
import java.util.concurrent.TimeUnit

class UivaSplashActivity : UivaActivity() {
    private lateinit var binding: SplashBinding

    /**
     * Passing 0, 0 right after finish removes the exit animation, so the splash vanishes without a
     * transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ScreenUtils.init(this)
        // Posting defers the measurement until after the first layout pass; read directly here,
        // container.height would still be 0.
        binding.root.post(saveStatusBarHeight)
        startFlow()
    }

    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        overridePendingTransition(0, 0)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        overridePendingTransition(0, 0)
    }

    private fun startFlow() {
        fetchConfig()
    }

    private fun fetchConfig() {
        // The client info goes to the config call as JSON, and start is kept so the audit branch
        // can report elapsed milliseconds.
        val clientInfo = UivaApplication.getInstance().buildClientInfo().toJson()
        val start = System.currentTimeMillis()
        addDisposable(
            UivaApplication.getInstance().uivaApi.config(clientInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : BaseObserver<CommonRsp<*>>() {
                    override fun onData(resp: CommonRsp<*>) {
                        // Only code 0 stores the payload; any other code leaves whatever config
                        // the application already holds.
                        if (resp.code == 0) {
                            UivaApplication.getApplicationInstance().setConfigRsp(resp.data as ConfigRsp)
                        }
                    }

                    override fun onEnd() {
                        super.onEnd()
                        // isAppAudit is read after onData, so it reflects a config stored by this
                        // response. Audit mode skips the login check and tracks the elapsed time:
                        // a start of 1000 and an end of 1450 report 450.
                        if (UivaApplication.getApplicationInstance().isAppAudit) {
                            proceedToHome()
                            AppTracker.trackAutoQuickLogin("3",System.currentTimeMillis() - start)
                        } else {
                            routeAfterConfig()
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Errors go home directly without calling super, so the splash never waits
                        // on a failed config request.
                        proceedToHome()
                    }

                    override fun onFailure(msg: String) {
                        super.onFailure(msg)
                        proceedToHome()
                    }
                })
        )
    }

    private fun routeAfterConfig() {
        // Login opens only when both checks fail; either a valid user or the stored logged-in flag
        // is enough to skip it.
        if (!UivaApplication.getApplicationInstance().hasValidUser() && !AppPreferences.isLoggedIn()) {
            openLogin()
            return
        }
        // An empty Observable delayed by 2000 ms completes once, on the main thread after
        // observeOn, and doOnComplete then navigates home.
        addDisposable(Observable.empty<Any>()
            .delay(2000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                goHomeDelayed()
            }
            .subscribeWith(EmptyObserver()))
    }

    private fun openLogin() {
        // quickLogin returns a disposable that is held like the config request, and its callback
        // receives the login outcome.
        addDisposable(
            UivaLoginActivity.quickLogin { status: LoginStatus ->
                onLoginResult(status)
            }
        )
    }

    private fun onLoginResult(status: LoginStatus) {
        // The status is ignored, so every login outcome leads to the main screen.
        goHome()
    }

    private fun goHomeDelayed() {
        goHome()
    }

    // Keeps the largest measured container height
    private val saveStatusBarHeight = Runnable {
        // The stored value only grows. With a stored 1800 and a measured 1920 it becomes 1920; a
        // measured 1700 leaves 1800. The property is initialised during construction, before
        // onCreate posts it.
        if (binding.container.height > ScreenUtils.getMaxHeight()) {
            ScreenUtils.setMaxHeight(binding.container.height)
        }
    }

    private fun proceedToHome() {
        goHome()
    }

    private fun goHome() {
        // finish follows the start, so the splash leaves the back stack and Back from the main
        // screen does not return to it.
        UivaPageRouter.startMainActivity(this)
        finish()
    }

    companion object
}
