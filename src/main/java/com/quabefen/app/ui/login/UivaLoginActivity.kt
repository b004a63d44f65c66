/*
 * Runs the login screen, which offers a quick device login, Google, Facebook and an
 * account/password login, and accepts Yandex tokens that arrive by event. Google and Facebook get
 * a token from their SDK, and loginWithServer sends it to the API. On success the user, session
 * and secret go into AppPreferences, the app enters its logged-in state, an Adjust event is sent,
 * startAfterLogin picks the next screen and this activity finishes. The account/password page and
 * the Yandex flow report back through EventBus subscribers here. A ticket loaded in onCreate
 * decides which login buttons stay visible.
 */
package com.quabefen.app.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.UivaPageRouter
import com.quabefen.app.base.UivaActivity
import com.quabefen.app.data.LoginStatus
import com.quabefen.app.data.TicketData
import com.quabefen.app.data.User
import com.quabefen.app.data.event.UivaEventAppOverdueSession
import com.quabefen.app.data.event.UivaEventUserLoginSync
import com.quabefen.app.data.event.UivaEventYandexLoginInfo
import com.quabefen.http.model.CommonLoginData
import com.quabefen.http.rsp.CommonRsp
import app.call.AppPreferences
import app.call.StartupHelper
import app.databinding.LoginActivityBinding
import org.greenrobot.eventbus.Subscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import network.BaseObserver
import org.greenrobot.eventbus.ThreadMode
import navbar.NavBarHelper
import app.view.ViewUtils
import tracking.AppTracker
import util.AppUtils
import dialog.ConfirmDialog

class UivaLoginActivity : UivaActivity() {
    /**
     * Inflated in onCreate before any other method touches views, so reading it earlier would
     * throw.
     */
    private lateinit var binding: LoginActivityBinding
    /**
     * Created in initSignIn; onActivityResult hands it every result so the Facebook SDK can reach
     * the callback registered there.
     */
    private var facebookCallbackManager: CallbackManager? = null
    /**
     * Null until initSignIn runs, so startGoogleLogin does nothing before then; onDestroy signs it
     * out.
     */
    private var googleSignInClient: GoogleSignInClient? = null
    /**
     * Holds at most one error dialog, because showErrorDialog cancels the old one before making a
     * new one.
     */
    private var tipDialog: ConfirmDialog? = null

    // ======================== Login Flow ========================

    private fun handleLoginError(rsp: CommonRsp<*>) {
        // Code 9040 gets a dialog with the server message. Any other failing code only gets a
        // toast, and nothing is shown when the message is empty. The account/password page
        // forwards 9040 as well as 0, so that path also reaches this dialog.
        if (rsp.code == 9040) {
            showErrorDialog(rsp.msg)
        } else {
            val msg = rsp.msg
            if (!TextUtils.isEmpty(msg)) {
                AppUtils.showToast(msg)
            }
        }
    }

    private fun startFacebookLogin() {
        // An unexpired cached token goes straight to the server with type 6 and skips the SDK
        // dialog. Otherwise the SDK login runs, and its result comes back through onActivityResult
        // to the callback from initSignIn.
        val token = AccessToken.getCurrentAccessToken()
        val tokenValid = token != null
        // The token!! is reached only when token is non-null, because || stops at !tokenValid.
        val shouldReLogin = !tokenValid || token!!.isExpired
        if (!shouldReLogin) {
            loginWithServer(token!!.token, 6)
        } else {
            LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email"))
        }
    }

    private fun startGoogleLogin() {
        val client = googleSignInClient
        if (client != null) {
            val signInIntent = client.signInIntent
            if (signInIntent != null) {
                // Request code 10001 must match the check in onActivityResult, or the Google
                // result is never read.
                startActivityForResult(signInIntent, 10001)
            }
        }
    }

    private fun onLoginMethodSelected(method: LoginMethod) {
        // An unchecked terms box blocks every method: it shows a tip, starts no login and sends no
        // tracking event.
        if (!binding.termsLineView.isChecked) {
            AppUtils.showResToast(R.string.uiva_string_login_tips)
            return
        }

        when (method) {
            LoginMethod.QuickLogin -> startQuickLogin()
            LoginMethod.GoogleLogin -> startGoogleLogin()
            LoginMethod.FacebookLogin -> startFacebookLogin()
            LoginMethod.UserLogin -> startUserLogin()
        }

        // Tracking
        when (method) {
            // Quick login is already tracked as QUICK inside LoginCompanion.quickLogin.
            LoginMethod.QuickLogin -> { /* no tracking */ }
            LoginMethod.GoogleLogin -> AppTracker.trackOauth("OAUTH", "Google")
            LoginMethod.FacebookLogin -> AppTracker.trackOauth("OAUTH", "Facebook")
            LoginMethod.UserLogin -> AppTracker.trackOauth("USER_PASS")
        }
    }

    private fun startQuickLogin() {
        // The callback gets a LoginStatus from LoginDeviceCallback, which has already stored the
        // session when the login succeeded.
        addDisposable(
            LoginCompanion.quickLogin { status -> handleLoginStatus(this, status) }
        )
    }

    private fun handleLoginStatus(activity: UivaLoginActivity, login: LoginStatus) {
        // On success it routes onward and closes this screen. A failure that carries a response
        // goes to handleLoginError, and a status with null data shows nothing.
        if (login.isLogin) {
            startAfterLogin(activity)
            activity.finish()
        } else {
            val data = login.data
            if (data != null) {
                activity.handleLoginError(data)
            }
        }
    }

    private fun startUserLogin() {
        // The page returns no result. It posts UivaEventUserLoginSync, which the subscriber below
        // handles while this activity stays open underneath.
        startActivity(Intent(this, UivaUserLoginPageActivity::class.java))
    }

    // ======================== Google Login ========================

    private fun handleGoogleSignInResult(task: Task<GoogleSignInAccount?>) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled. A result with an
            // empty ID token is dropped without a message.
            val result = task.getResult(ApiException::class.java)
            if (result != null && !TextUtils.isEmpty(result.idToken)) {
                val idToken = result.idToken
                "LoginActivity  handleSignInResult  $idToken"
                // Google uses type 5, Facebook uses 6 and the Yandex event uses 8.
                loginWithServer(idToken, 5)
            }
        } catch (e: ApiException) {
            "signInResult:failed code=" + e.statusCode
            Toast.makeText(this, "Login onError", Toast.LENGTH_SHORT).show()
        }
    }

    // ======================== Sign In Init ========================

    private fun initSignIn() {
        // The ID token is requested for the server client ID from resources; without
        // requestIdToken the account's idToken stays null and nothing would be sent.
        val gso = GoogleSignInOptions
            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.google_server_client_id))
            .requestEmail()
            .requestProfile()
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, gso)

        facebookCallbackManager = CallbackManager.Factory.create()
        // Facebook results reach this callback only if onActivityResult forwards them to
        // facebookCallbackManager.
        LoginManager.getInstance().registerCallback(facebookCallbackManager, object : FacebookCallback<LoginResult> {
            override fun onCancel() {
                Toast.makeText(this@UivaLoginActivity, "Login onCancel", Toast.LENGTH_SHORT).show()
            }

            override fun onError(error: FacebookException) {
                " Facebook onError ".toString() + error.printStackTrace()
                Toast.makeText(this@UivaLoginActivity, "Login onError", Toast.LENGTH_SHORT).show()
            }

            fun handleSuccess(result: LoginResult) {
                " Facebook success ${result.accessToken.token}"
                // An empty token gets a toast here instead of a silent return in loginWithServer.
                if (!TextUtils.isEmpty(result.accessToken.token)) {
                    loginWithServer(result.accessToken.token, 6)
                } else {
                    Toast.makeText(this@UivaLoginActivity, "FB get Token is Empty", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onSuccess(o1: LoginResult) = handleSuccess(o1)
        })
    }

    // ======================== Initialization ========================

    private fun setupViews() {
        // On devices with a navigation bar, the terms row's bottom margin grows by the bar's
        // height so the row sits above the bar.
        if (NavBarHelper.hasNavigationBar(this)) {
            val navHeight = NavBarHelper.getNavigationBarHeight(this)
            val lp = binding.termsLineView.layoutParams as ViewGroup.MarginLayoutParams
            lp.bottomMargin += navHeight
        }

        val isAppAudit = UivaApplication.getApplicationInstance().isAppAudit
        // Quick login starts hidden in audit mode; applyTicket repeats the check so a ticket
        // cannot show it again.
        if (isAppAudit) {
            binding.quickLoginView.visibility = View.GONE
        }

        val activity = this
        binding.quickLoginView.setOnClickListener { onQuickLoginClick(activity, it) }
        binding.facebookLoginView.setOnClickListener { onFacebookLoginClick(activity, it) }
        binding.googleLoginView.setOnClickListener { onGoogleLoginClick(activity, it) }
        binding.userLogin.setOnClickListener { onUserLoginClick(activity, it) }
    }

    private fun onQuickLoginClick(activity: UivaLoginActivity, view: View) {
        activity.onLoginMethodSelected(LoginMethod.QuickLogin)
    }

    private fun onFacebookLoginClick(activity: UivaLoginActivity, view: View) {
        activity.onLoginMethodSelected(LoginMethod.FacebookLogin)
    }

    private fun onGoogleLoginClick(activity: UivaLoginActivity, view: View) {
        activity.onLoginMethodSelected(LoginMethod.GoogleLogin)
    }

    private fun onUserLoginClick(activity: UivaLoginActivity, view: View) {
        activity.onLoginMethodSelected(LoginMethod.UserLogin)
    }

    private fun loadTicket() {
        // The ticket arrives asynchronously, so the buttons can change visibility after the screen
        // is already showing.
        addDisposable(StartupHelper.requestTicket { applyTicket(this, it) })
    }

    private fun applyTicket(activity: UivaLoginActivity, ticket: TicketData?) {
        // A null ticket caches nothing and keeps the visibility set in setupViews. Each login_*
        // flag controls one button. For example, login_quick true while in audit mode still hides
        // quick login.
        if (ticket != null) {
            AppPreferences.saveTicketCache(ticket)

            if (ticket.login_facebook) {
                activity.binding.facebookLoginView.visibility = View.VISIBLE
            } else {
                activity.binding.facebookLoginView.visibility = View.GONE
            }

            if (ticket.login_google) {
                activity.binding.googleLoginView.visibility = View.VISIBLE
            } else {
                activity.binding.googleLoginView.visibility = View.GONE
            }

            if (ticket.login_quick && !UivaApplication.getApplicationInstance().isAppAudit) {
                activity.binding.quickLoginView.visibility = View.VISIBLE
            } else {
                activity.binding.quickLoginView.visibility = View.GONE
            }

            if (ticket.login_user) {
                activity.binding.userLogin.visibility = View.VISIBLE
            } else {
                activity.binding.userLogin.visibility = View.GONE
            }
        }
    }

    // ======================== Server Interaction ========================

    private fun loginWithServer(token: String?, loginType: Int) {
        // An empty token or empty client info returns with no request and no message.
        if (TextUtils.isEmpty(token)) return
        val clientInfo = UivaApplication.getInstance().buildClientInfo().toJson()
        if (TextUtils.isEmpty(clientInfo)) return

        addDisposable(
            UivaApplication.getInstance().uivaApi.loginPlatform(1, loginType, token, clientInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : BaseObserver<Any>() {
                    @Suppress("UNCHECKED_CAST")
                    override fun onData(o1: Any) = handleLoginResponse(o1 as CommonRsp<CommonLoginData>)

                    fun handleLoginResponse(resp: CommonRsp<CommonLoginData>) {
                        // The session and user are saved before enterLoggedInState and
                        // startAfterLogin, and startAfterLogin reads currentUser. A code of 0
                        // assumes data is present, and !! throws if it is not.
                        if (resp.code == 0) {
                            val user = User(resp.data!!.user)
                            AppPreferences.saveMyUserInfo(user)
                            AppPreferences.saveSession(resp.data!!.session)
                            AppPreferences.setAesAuthorized()
                            AppPreferences.setSecretKey(resp.data!!.secret)
                            UivaApplication.getInstance().loadUserInfo()
                            UivaApplication.getInstance().enterLoggedInState()
                            sendAdjustEvent(user.uid)
                            dismissLoading()
                            startAfterLogin(this@UivaLoginActivity)
                            finish()
                        } else {
                            handleLoginError(resp)
                        }
                    }

                    override fun onStart() {
                        // The loading indicator spans the request. The success path dismisses it
                        // early, before leaving the screen.
                        super.onStart()
                        showLoading()
                    }

                    override fun onEnd() {
                        super.onEnd()
                        dismissLoading()
                    }

                    override fun onFailure(msg: String) {
                        // Failures only show a toast; no dialog and no retry.
                        AppUtils.showToast(msg)
                    }
                })
        )
    }

    // ======================== Dialog ========================

    private fun showErrorDialog(msg: String?) {
        // The previous dialog is cancelled first so two never stack.
        tipDialog?.cancel()
        tipDialog = null
        val dialog = ConfirmDialog(this)
        tipDialog = dialog
        dialog.setMessage(msg)
        dialog.setConfirmText(getString(R.string.uiva_string_got_it))
        dialog.setSingleButton()
        // Confirm only dismisses the dialog; tipDialog keeps the reference until the next dialog
        // replaces it or onDestroy runs.
        dialog.setOnConfirmClickListener { dismissErrorDialog(dialog, it) }
        dialog.show()
    }

    private fun dismissErrorDialog(dialog: ConfirmDialog, view: View) {
        dialog.dismiss()
    }

    // ======================== Lifecycle ========================

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to the Facebook manager first, whatever its request code. Only 10001
        // is treated as a Google result.
        facebookCallbackManager?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10001) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleGoogleSignInResult(task)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order matters. The binding must exist before setupViews and loadTicket touch views,
        // and initSignIn must create the Google client and the Facebook callback before any button
        // can start a login.
        binding = LoginActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initSignIn()
        setupViews()
        loadTicket()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Signing out clears the cached Google account, so a later visit does not reuse it
        // silently.
        googleSignInClient?.signOut()
        tipDialog?.cancel()
        tipDialog = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: UivaEventAppOverdueSession?) {
    }

    override fun onResume() {
        super.onResume()
        UivaApplication.getApplicationInstance().stopServiceState(3)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UivaEventUserLoginSync?) {
        // Receives what UivaUserLoginPageActivity posts. Code 0 runs the same storage and routing
        // steps as loginWithServer; any other code, 9040 included, goes to handleLoginError. A
        // null resp is ignored.
        if (event == null) return

        val resp = event.resp
        if (resp != null) {
            if (resp.code == 0) {
                val user = User(resp.data!!.user)
                AppPreferences.saveMyUserInfo(user)
                AppPreferences.saveSession(resp.data!!.session)
                AppPreferences.setAesAuthorized()
                AppPreferences.setSecretKey(resp.data!!.secret)
                UivaApplication.getInstance().loadUserInfo()
                UivaApplication.getInstance().enterLoggedInState()
                dismissLoading()
                sendAdjustEvent(user.uid)
                startAfterLogin(this)
                finish()
            } else {
                handleLoginError(resp)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UivaEventYandexLoginInfo?) {
        if (event != null) {
            // Only ack 0 with a non-empty token sends a request, with type 8. Every other case
            // ends in a toast.
            when (event.ack) {
                0 -> if (TextUtils.isEmpty(event.access_token)) {
                    ViewUtils.showToast("Login onError", 0)
                } else {
                    loginWithServer(event.access_token, 8)
                }
                2 -> ViewUtils.showToast(
                    if (!TextUtils.isEmpty(event.access_token)) event.access_denied else "Login onError",
                    0
                )
                else -> ViewUtils.showToast("Login onError", 0)
            }
        }
    }

    // ======================== Companion ========================

    companion object LoginCompanion {

        /**
         * One value per login button; onLoginMethodSelected switches on it twice, once to start
         * the login and once to track it.
         */
        enum class LoginMethod {
            QuickLogin,
            FacebookLogin,
            GoogleLogin,
            UserLogin
        }

        /**
         * After a login, a user with no nickname or no gender fills the profile first; everyone
         * else goes to the main screen.
         */
        fun startAfterLogin(activity: Activity) {
            // Each success path calls this only after saving the user and calling loadUserInfo.
            val user = UivaApplication.getApplicationInstance().currentUser
            // Either condition is enough. For example, a user with a nickname but gender 0 still
            // goes to the profile screen. The caller finishes the activity itself.
            if (TextUtils.isEmpty(user.nick_name) || user.gender == 0) {
                activity.startActivity(Intent(activity, UivaFillProfileActivity::class.java))
            } else {
                UivaPageRouter.startMainActivity(activity)
            }
        }

        fun quickLogin(onResult: (LoginStatus) -> Unit): Disposable {
            // Lives in the companion, so it needs no activity. The caller owns the returned
            // Disposable, and startTime feeds the latency reported to AppTracker.
            AppTracker.trackOauth("QUICK")
            val clientInfo = UivaApplication.getApplicationInstance().buildClientInfo().toJson()
            val startTime = System.currentTimeMillis()
            return UivaApplication.getInstance().uivaApi.loginDevice(clientInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(LoginDeviceCallback(startTime, onResult))
        }

        /**
         * Handles the device login. On code 0 it reports status 0, stores the session and calls
         * onResult(true). On any other code it passes the response back unhandled. onFailure
         * reports status 1 and shows a toast but never calls onResult, so the screen gets no
         * status.
         */
        class LoginDeviceCallback(
            private val startTime: Long,
            private val onResult: (LoginStatus) -> Unit
        ) : BaseObserver<Any>() {

            @Suppress("UNCHECKED_CAST")
            override fun onData(o: Any) = handleResponse(o as CommonRsp<CommonLoginData>)

            fun handleResponse(resp: CommonRsp<CommonLoginData>) {
                if (resp.code == 0) {
                    // Latency is the time since the request began. For example, a start at 1000 ms
                    // and data at 1850 ms reports 850.
                    AppTracker.trackAutoQuickLogin("0", System.currentTimeMillis() - startTime)
                    val user = User(resp.data!!.user)
                    AppPreferences.saveMyUserInfo(user)
                    AppPreferences.saveSession(resp.data!!.session)
                    AppPreferences.setAesAuthorized()
                    AppPreferences.setSecretKey(resp.data!!.secret)
                    UivaApplication.getInstance().loadUserInfo()
                    UivaApplication.getInstance().enterLoggedInState()
                    sendAdjustEvent(user.uid)
                    onResult(LoginStatus(true, null))
                } else {
                    onResult(LoginStatus(false, resp))
                }
            }

            override fun onFailure(msg: String) {
                AppTracker.trackAutoQuickLogin("1", System.currentTimeMillis() - startTime)
                AppUtils.showToast(msg)
            }
        }

        /**
         * Sends one Adjust event per successful login, with the user id as a callback parameter.
         */
        private fun sendAdjustEvent(uid: Long) {
            val adjustEvent = AdjustEvent("YOUR_ADJUST_EVENT_TOKEN")
            adjustEvent.addCallbackParameter("user_id", uid.toString())
            Adjust.trackEvent(adjustEvent)
        }
    }
}
