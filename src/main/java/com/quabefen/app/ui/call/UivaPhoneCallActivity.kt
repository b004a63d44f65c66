/*
 * Runs the full-screen call screen for a call with one user. The companion's startPhoneCall
 * refuses to start while another call is active, checks permissions through CallHandler, and packs
 * the CallParam fields into intent extras. onCreate reads those extras back, adds a PhoneCallView,
 * asks for audio and then video permission, and marks the call active. For outgoing calls without
 * video, it then asks the server through sendCheckCall whether the call may go ahead. The
 * companion fields are shared by every instance, and each onCreate claims them with a fresh UUID
 * session, so only the newest screen clears the global call flags.
 */
package com.quabefen.app.ui.call

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.IntentCompat
import app.call.StartupHelper
import app.coupon.ExperienceCardFragment
import app.message.ChatCallApi
import app.message.SocketRequestException
import navbar.NavBarHelper
import screen.ScreenUtils
import statusbar.StatusBarHelper
import app.view.ViewUtils
import com.auvchat.proto.club9.Club9Call
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.base.UivaActivity
import com.quabefen.app.data.ChatCall
import com.quabefen.app.data.CheckCallRsp
import com.quabefen.app.data.User
import com.quabefen.app.data.event.UivaEventChatCall
import com.quabefen.app.data.event.UivaEventRestartAc
import com.quabefen.app.data.event.UivaEventShowRecommend
import com.quabefen.app.socket.rsp.SocketCommonObserver
import com.quabefen.app.socket.rsp.SocketRsp
import com.quabefen.app.ui.call.view.PhoneCallView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.UUID
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tracking.AppTracker
import util.AppUtils
import util.GsonUtils
import util.PermissionHelper

class UivaPhoneCallActivity : UivaActivity() {

    /**
     * True when this side places the call, read from the "isMeCalling" extra. It decides whether
     * onCreate runs the server check or starts the incoming-call timeout timer.
     */
    private var isMeCalling: Boolean = false
    private lateinit var user: User

    private lateinit var phoneCallView: PhoneCallView

    /**
     * Passed to showRechargeDialog when the server check does not let the call proceed.
     */
    private var fromType: Int = 0


    /**
     * Per-instance UUID set in onCreate and compared with callingActivitySession before the global
     * flags are cleared.
     */
    private var activitySession = ""

    /**
     * Used only when the intent carries no "chatCall" extra; onCreate replaces it otherwise.
     */
    private var chatCall = ChatCall(0L, 0L, 0L, 0L, 0L, 0, 0, 0, 0L, 0, -404, null, 0)

    /**
     * onCreate overwrites this with the "trackType" extra (default 0) once a user is present, so
     * 100 remains only when onCreate returns early.
     */
    private var trackType: Int = 100

    companion object {

        /**
         * Global flag that startPhoneCall checks to refuse a second call screen; onCreate sets it
         * and only the owning session clears it.
         */
        private var inCall = false
        private var isInduceCall = false
        /**
         * Session of the most recently created call screen, so an older screen being destroyed
         * leaves the newer call's flags alone.
         */
        private var callingActivitySession = ""
        /**
         * Read by finishIfNeeded, and set before the recharge dialog opens so a later
         * finishIfNeeded call closes this screen.
         */
        private var shouldFinish = false

        fun setShouldFinish(value: Boolean) {
            shouldFinish = value
        }

        fun isInCall() = inCall

        fun setInCall(inCall: Boolean) {
            this.inCall = inCall
        }

        fun setInduceCall(isInduceCall: Boolean) {
            this.isInduceCall = isInduceCall
        }

        /**
         * Receives the result of the audio request, which uses request code 1.
         */
        private fun onFirstPermissionResult(
            ac: UivaPhoneCallActivity,
            permissions: Array<String>,
            grantResults: IntArray
        ) {
            // A denial stops the requests. Otherwise the checks are run again, which asks for
            // the next missing permission or starts local video.
            if (isPermissionDenied(grantResults)) {
                AppUtils.showResToast(R.string.uiva_string_permission_required)
                return
            }
            ac.requestCallPermissions()
        }

        /**
         * An empty result array counts as a denial, as does any single non-granted entry; for
         * example, [GRANTED, DENIED] returns true.
         */
        private fun isPermissionDenied(grantResults: IntArray): Boolean =
            grantResults.isEmpty() || grantResults.any { it != PackageManager.PERMISSION_GRANTED }

        /**
         * Receives the result of the video request (code 2). After both permissions are granted,
         * the next pass through requestCallPermissions reaches startLocalVideo.
         */
        private fun onSecondPermissionResult(
            ac: UivaPhoneCallActivity,
            permissions: Array<String>,
            grantResults: IntArray
        ) {
            if (isPermissionDenied(grantResults)) {
                AppUtils.showResToast(R.string.uiva_string_permission_required)
                return
            }
            ac.requestCallPermissions()
        }

        /**
         * 处理通话逻辑
         *
         * @param ac
         * @param callParam
         * @param onStartActivity 在拉起了Activity之后
         */
        private fun startPhoneCallWithPermission(
            ac: Activity,
            callParam: CallParam,
            onStartActivity: () -> Unit
        ) {
            // When checkPermissionsThen returns false, no call screen is started. The toast is shown
            // and the outcome is tracked as "7".
            if (!CallHandler.checkPermissionsThen(ac) {
                    startAfterPermission(ac, callParam, onStartActivity)
                }) {
                AppUtils.showResToast(R.string.uiva_string_permission_required)
                AppTracker.trackCallOut(callParam.trackType, "7")
            }
        }

        /**
         * Runs as CallHandler's callback once permissions are in place; the caller's hook runs
         * only after the start request has been issued.
         */
        private fun startAfterPermission(
            ac: Activity,
            callParam: CallParam,
            onStartActivity: () -> Unit
        ) {
            startPhoneCallActivity(ac, callParam)
            onStartActivity()
        }

        /**
         * 启动通话界面
         *
         * @param context 上下文
         * @param callParam 通话信息
         */
        fun startPhoneCallActivity(context: Context, callParam: CallParam) {
            "startPhoneCallAc callParam:${GsonUtils.toJson(callParam)}".apply {
            }

            // These extra keys must match the ones onCreate reads, and checkCallStatus reads
            // "sourceType" and "sourceId" later. A null chatCall leaves onCreate with its default
            // ChatCall.
            val intent = Intent(context, UivaPhoneCallActivity::class.java)
            intent.putExtra("user", callParam.user)
            intent.putExtra("timeOut", callParam.timeOut)
            intent.putExtra("isMeCalling", callParam.isMeCalling)
            intent.putExtra("chatCall", callParam.chatCall)
            intent.putExtra("fromType", callParam.fromType)
            intent.putExtra("sourceType", callParam.source_type)
            intent.putExtra("sourceId", callParam.source_id)
            intent.putExtra("trackType", callParam.trackType)
            context.startActivity(intent)
        }

        /**
         * 开始通话的外部调用入口
         */
        fun startPhoneCall(
            context: Activity,
            callParam: CallParam,
            onStartActivity: () -> Unit = {},
        ) {
            // Only one call screen may run at a time, and inCall is set by the onCreate of the
            // running screen.
            if (isInCall()) {
                ViewUtils.showShortToast(R.string.uiva_string_can_not_start_is_calling)
                return
            }

            startPhoneCallWithPermission(context, callParam, onStartActivity)
        }
    }



    /**
     * Asks for one permission per pass, audio first. Each granted result calls this method again,
     * so a full trace is: audio missing, request 1, granted; video missing, request 2, granted;
     * both held, local video starts.
     */
    private fun requestCallPermissions() {
        if (!PermissionHelper.hasAudioPermission(this)
            || !PermissionHelper.hasVideoPermission(this)
        ) {
            if (!PermissionHelper.hasAudioPermission(this)) {
                PermissionHelper.requestAudioPermission(
                    activity = this,
                    requestCode = 1,
                    onRequestPermissionsResult = { permissions, grantResults ->
                        onFirstPermissionResult(this, permissions, grantResults)
                    }
                )
            } else if (!PermissionHelper.hasVideoPermission(this)) {
                PermissionHelper.requestVideoPermission(
                    activity = this,
                    requestCode = 2,
                    onRequestPermissionsResult = { permissions, grantResults ->
                        onSecondPermissionResult(this, permissions, grantResults)
                    }
                )
            }
        } else {
            phoneCallView.startLocalVideo()
        }
    }

    private fun checkCallStatus() {
        // Only outgoing calls whose chatCall has no video go through the server check; incoming
        // calls skip it.
        if (isMeCalling && !chatCall.hasVideo()) {
            addDisposable(
                ChatCallApi.sendCheckCall(user.uid)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : SocketCommonObserver() {

                        // On a request failure the screen closes after any toast text the
                        // exception provides, and the outcome is tracked as "5" unless the call is
                        // induced.
                        override fun onFailure(exception: SocketRequestException?) {
                            exception?.getToastString(this@UivaPhoneCallActivity)?.run {
                                ViewUtils.showToast(
                                    this,
                                    Toast.LENGTH_LONG
                                )
                            }
                            finish()
                            if(!chatCall.is_induce) {
                                AppTracker.trackCallOut(getTrackType(), "5")
                            }
                        }

                        override fun onSuccess(resp: SocketRsp) {
                            val rsp = resp.getRsp(Club9Call.CheckCallRsp::class.java)
                            "checkVideoCallReq ${GsonUtils.toJson(rsp)}".apply {
                            }
                            // A missing response, a non-zero code, or a response that fromProtoObj
                            // cannot turn into a CheckCallRsp, falls through to the recharge path below.
                            if (rsp?.code == 0) {
                                // A disturb value of 1 blocks the call. Otherwise the call
                                // proceeds when the balance covers the price or an experience card
                                // is present. For example, balance 60 and price 60 proceeds
                                // because the test is >=, while balance 30 and price 60 with no
                                // card goes to recharge.
                                CheckCallRsp.fromProtoObj(rsp)?.let { ccr ->
                                    if (ccr.disturb == 1) {
                                        AppTracker.trackCallOut(getTrackType(), "6")
                                        ViewUtils.showToast(
                                            getString(R.string.uiva_string_can_not_start_is_calling),
                                            Toast.LENGTH_LONG
                                        )
                                        finish()
                                    } else if (ccr.balance >= ccr.chatPrice || ccr.hasChatCallExperienceCard()) {
                                        AppTracker.trackCallOut(getTrackType())

                                        if(ccr.hasChatCallExperienceCard()){
                                           phoneCallView.setExperienceCard(true)
                                        }
                                        // Both values come from the extras set in
                                        // startPhoneCallActivity and default to 0 when absent.
                                        val sourceType = intent.getIntExtra("sourceType", 0)
                                        val sourceId = intent.getLongExtra("sourceId", 0)
                                        phoneCallView.requestChatCall(
                                            0,
                                            chatCall.chat_id,
                                            1,
                                            0,
                                            user.uid,
                                            sourceType,
                                            sourceId
                                        )
                                    } else {
                                        AppTracker.trackCallOut(getTrackType(), "3")
                                        // Marks this screen for closing before the recharge dialog
                                        // opens.
                                        shouldFinish = true
                                        showRechargeDialog(fromType)
                                    }
                                    return
                                }
                            }
                            AppTracker.trackCallOut(getTrackType(), "3")
                            shouldFinish = true
                            showRechargeDialog(fromType)
                        }
                    })
            )
        }
    }

    fun getTrackType() = trackType

    /**
     * Acts only when shouldFinish is set. The screen finishes whichever session it holds, but the
     * global flags are reset only for the latest one.
     */
    fun finishIfNeeded() {
        if (shouldFinish) {
            showExperienceCard = true
            if(TextUtils.equals(callingActivitySession, activitySession)) {
                // only the latest call screen resets the global call state
                inCall = false
                isInduceCall = false
            }
            finish()
        }
    }

    /**
     * Back does not close the screen directly; PhoneCallView is asked to show a hang-up
     * confirmation instead.
     */
    override fun onBackPressed() {
        phoneCallView.showHangupConfirm()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StartupHelper.setSecureFlag(this, false)

        setContentView(R.layout.uiva_layout_activity_phone_call)
        ScreenUtils.init(this)
        StatusBarHelper.applyStyle(this, false)

        UivaApplication.getInstance().onSessionCheck()


        val root = findViewById<ConstraintLayout>(R.id.phone_root)
        // Without a user the activity ends at once, and the return skips all setup, so this
        // instance never records a session or sets inCall.
        user = IntentCompat.getParcelableExtra(intent, "user", User::class.java) ?: run {
            finish()
            return
        }
        isMeCalling = intent.getBooleanExtra("isMeCalling", false)
        chatCall = IntentCompat.getParcelableExtra(intent, "chatCall", ChatCall::class.java) ?: chatCall
        fromType = intent.getIntExtra("fromType", 0)
        trackType = intent.getIntExtra("trackType", 0)

        // The fresh session overwrites the shared one, so this screen takes ownership of the
        // global call state from any older screen.
        activitySession = UUID.randomUUID().toString()
        callingActivitySession = activitySession

        phoneCallView = PhoneCallView(this)
        // Falls back to 47 when the extra is absent, the same default as CallParam.timeOut.
        phoneCallView.callTimeout = intent.getIntExtra("timeOut", 47)
        val couponCache = ExperienceCardFragment.cachedCoupon
        // The experience card is shown only when a cached coupon exists and holds a chat-call
        // experience card.
        phoneCallView.showExperienceCard = (
            couponCache != null
                    && couponCache.hasChatCallExperienceCard()
        )
        // -1 is MATCH_PARENT, so the call view fills the root in both dimensions.
        root.addView(phoneCallView, ViewGroup.LayoutParams(-1, -1))
        phoneCallView.bindHost(this)
        phoneCallView.bind(user, isMeCalling, chatCall)
        requestCallPermissions()
        inCall = true
        isInduceCall = chatCall.is_induce
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Only incoming calls start the timeout timer here.
        if (!isMeCalling) {
            phoneCallView.startCallTimeOutTimer(true)
        }

        // Lifts the call view above the navigation bar by setting its bottom margin to the bar's
        // height.
        if (NavBarHelper.hasNavigationBar(this)) {
            val lp = phoneCallView.layoutParams as ViewGroup.MarginLayoutParams
            lp.bottomMargin = NavBarHelper.getNavigationBarHeight(this)
        }

        // Runs last because its success path calls into phoneCallView, which must already be
        // bound.
        checkCallStatus()
    }

    override fun onDestroy() {
        super.onDestroy()
        "onDestroy callingActivitySession:${callingActivitySession} activitySession:${activitySession}".apply {
        }
        // For example, screen A (session a) then screen B (session b) makes the shared session b.
        // When A is destroyed, a ≠ b, so B's flags survive.
        if(TextUtils.equals(callingActivitySession, activitySession)) {
            inCall = false
            isInduceCall = false
        }
    }

    /**
     * The empty body overrides the base handler, so restart events are ignored on the call screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(ac: UivaEventRestartAc) {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP,
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                // On calls where aivCall() is true, the volume keys also open the recharge dialog
                // with from type 12. The key still goes to super, so the volume changes as usual.
                if(chatCall.aivCall()) {
                    showRechargeDialog(12)
                }
                return super.onKeyDown(keyCode, event)
            }
            else -> {
                return super.onKeyDown(keyCode, event)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the foreground hands the call to PhoneCallView to pause or hang up.
        phoneCallView.pauseOrHangUp()
    }

    override fun onResume() {
        super.onResume()
        phoneCallView.startLocalPreviewOnResume()
    }


    /**
     * 只处理与当前通话对象相关的推荐
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: UivaEventShowRecommend) {
        "UivaPhoneCallActivity user.uid:${user.uid} event.uid:${event.user?.uid}".apply {
        }
        // Events with no user are ignored.
        event.user?.let { uivaUser ->
            if (user.uid == uivaUser.uid) {
                UivaActivity.pendingRecommendUser = event.user
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UivaEventChatCall?) {
        // Events for other call ids are dropped. Statuses 5 and 6 are tracked as "8" and "9", and
        // any other status does nothing.
        event?.chatCall?.let { ccBody ->
            if (ccBody.id != chatCall.id) {
                return
            }
            when (ccBody.status) {
                5 -> {
                    AppTracker.trackCallOut(trackType, "8")
                }

                6 -> {
                    AppTracker.trackCallOut(trackType, "9")
                }
            }
        }
    }

    /**
     * Carries every value that startPhoneCallActivity writes into the intent. The var fields can
     * be set after construction, and the secondary constructor covers callers that know only the
     * user, the direction and fromType.
     */
    data class CallParam(
        val user: User,
        val isMeCalling: Boolean,
        val timeOut: Int = 47,
        val fromType: Int = 0,
        val chatCall: ChatCall? = null,
        var source_type: Int = 0,
        var source_id: Long = 0,
        var trackType: Int = 0
    ) {
        constructor(user: User, isMeCalling: Boolean, fromType: Int) : this(
            user = user,
            isMeCalling = isMeCalling,
            fromType = fromType,
            chatCall = null
        )
    }
}
