/*
 * Keeps the one active chat call in shared companion state and reacts to socket and call events
 * from the app's event bus. An instance subscribes when it is constructed. On connect it asks for
 * auth type 1. On auth type 2 it starts chat sync and asks the server for the stored call's
 * status, then replaces or clears the stored call and tidies the call screens. Call events show
 * end-of-call toasts when the status has changed, then merge into the stored call through
 * updateCurrentCall. The busy checks compare the stored call against a given session id.
 */
package app.call

import app.message.ChatCallApi
import app.message.ConnectionStateHolder
import app.message.ConnectionStateHolder.ConnectState
import app.message.SocketRequests
import app.message.ChatSync
import app.view.ViewUtils
import com.auvchat.proto.club9.Club9Call
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.data.ChatCall
import com.quabefen.app.data.VideoPlaySummary
import com.quabefen.app.data.event.UivaEventAppOverdueSession
import com.quabefen.app.data.event.UivaEventChatCall
import com.quabefen.app.data.event.UivaEventFinishCall
import com.quabefen.app.data.event.UivaEventShowRecommend
import com.quabefen.app.socket.model.SocketAuthSuccess
import com.quabefen.app.socket.model.TcpAuthEvent
import com.quabefen.app.socket.rsp.SocketCommonObserver
import com.quabefen.app.socket.rsp.SocketRsp
import com.quabefen.app.ui.call.CallHandler
import com.quabefen.app.ui.call.UivaPhoneCallActivity
import com.quabefen.app.ui.call.UivaPhoneCallNotifyActivity
import com.quabefen.app.ui.promotion.UivaPromotionalCallActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tracking.AppTracker

class CallEventHandler {
    companion object CallStateManager {

        /**
         * The single stored call; the only writers are the synchronized clearCurrentCall and
         * updateCurrentCall.
         */
        private var currentCall: ChatCall? = null

        // 获取当前通话
        fun getCurrentCallById(sessionId: Long? = null): ChatCall? {
            val call = currentCall
            // With no id, the stored call is returned as is; with an id, only a match is returned,
            // e.g. stored id 7 with sessionId 8 gives null.
            return if (sessionId == null || call?.id == sessionId) call else null
        }

        private fun hasIncomingCall(sessionId: Long): Boolean {
            val call = currentCall ?: return false
            // A stored call with the same session id is not counted as another call.
            if(call.id == sessionId){
                return false
            }
            // Statuses of 1 or below count here.
            return call.status <= 1
        }

        private fun hasOutgoingCall(sessionId: Long): Boolean {
            val call = currentCall ?: return false
            if(call.id == sessionId){
                return false
            }
            // Only statuses 2 and 3 count here.
            return (2..3).contains(call.status)
        }


        @Synchronized
        fun clearCurrentCall(sessionId: Long) {
            if(currentCall?.id == sessionId){
                currentCall = null
            }
        }

        /**
         * True only when a different call is stored with status 3 or below, e.g. stored call 5 at
         * status 2 gives isBusy(6) true and isBusy(5) false.
         */
        fun isBusy(sessionId: Long): Boolean {
            val hasCallIn = hasIncomingCall(sessionId)
            val hasCalling = hasOutgoingCall(sessionId)
            val call = currentCall ?: return false
            if(call.id == sessionId){
                return false
            }
            return hasCallIn|| hasCalling
        }


        // 发送通话操作（接听/拒绝等）
        fun sendCallOperation(
                id: Long,
                chatId: Long,
                type: Int,
                opt: Int,
                reject_reason: Int = 0,
                duration: Int = 0,
                video: VideoPlaySummary? = null) {
            // The success callback is empty, so the response is not used.
            ChatCallApi.sendAiCall(id, chatId, type, opt, reject_reason, duration, video)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : SocketCommonObserver() {

                        override fun onSuccess(rsp: SocketRsp) {
                        }

                    })
        }


        fun syncCallStatus() {
            val call = currentCall ?: return

            // Resends the stored call's ids and media with operation 9, and the reply decides
            // whether the call is kept.
            ChatCallApi.sendChatCall(call.id, call.chat_id, call.media, 9, call.subscriber_id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : SocketCommonObserver() {
                        override fun onSuccess(rsp: SocketRsp) {

                            val resp = rsp.getRsp(Club9Call.ChatCallRsp::class.java)
                            // A missing response or any nonzero code is treated as no call on the
                            // server.
                            val syncedCall = if (resp != null && resp.code == 0) {
                                ChatCall.fromProtoObj(resp.call)
                            } else {
                                null
                            }

                            if (syncedCall == null) {
                                clearCurrentCall(call.id)
                            } else {
                                updateCurrentCall(syncedCall)
                            }
                        }

                        // In onEnd, the call screens are brought in line with whatever call is
                        // stored at that point.
                        override fun onEnd() {
                            super.onEnd()
                            cleanupCallUi()
                        }

                        override fun onFailure(errorMsg: String?) {
                            super.onFailure(errorMsg)
                            // The stored call is dropped whenever the status request fails.
                            clearCurrentCall(call.id)
                        }
                    })
        }

        fun cleanupCallUi() {
            val call = this.getCurrentCallById()
            if (call != null && call.is_induce) {
                // Limit is 15 s for source_type 2 and 45 s otherwise, e.g. source_type 2, notify
                // screen active and promotion started 20 s ago clears the call.
                val halfMinutesAgo = if (call.source_type == 2) 15000L else 45000L
                val timeInterval = System.currentTimeMillis() - UivaPromotionalCallActivity.startTimeMillis
                if (UivaPhoneCallNotifyActivity.isNotifyActive && timeInterval > halfMinutesAgo) {
                    clearCurrentCall(call.id)
                }
            }

            // With no stored call at status 1 or below, the notify screen is marked inactive and
            // the call is finished with reason "6".
            if (!hasIncomingCall(0L)) {
                UivaPhoneCallNotifyActivity.setNotifyActive(false)
                CallHandler.finishCallWithReason("6")
            }
            // With no stored call at status 2 or 3, the finish flag is reset and a finish event is
            // posted.
            if (!hasOutgoingCall(0L)) {
                UivaPhoneCallActivity.Companion.setShouldFinish(false)
                UivaApplication.getEventBus().post(UivaEventFinishCall())
            }
        }

        // 更新当前通话（保持 user 关联）
        @Synchronized
        fun updateCurrentCall(newValue: ChatCall) {
            // A call with a different id is ignored while another is stored.
            if (currentCall == null) {
                currentCall = newValue
            } else if (currentCall?.id == newValue.id) {
                // Keeps the user already attached to the stored call, since the new object may not
                // carry it.
                newValue.user = currentCall?.user
                currentCall = newValue
            }

            // An ended call is cleared right after the merge, so nothing ended stays stored.
            if (currentCall?.isEnd == true) {
                clearCurrentCall(newValue.id)
            }
        }

    }


    init {
        // Subscriptions only fire once an instance has been created.
        UivaApplication.getEventBus().register(this)
    }

    private fun handleCallEnd(call: ChatCall) {
        val oldCall = CallEventHandler.getCurrentCallById()
        if (oldCall != null && oldCall?.id == call.id) {
            // Copies the user so the recommend event below carries it.
            call.user = oldCall.user
        }
        // isMeCalling decides which side sees each toast; statuses not listed show nothing.
        when (call.status) {
            4 -> ViewUtils.showToast(R.string.uiva_string_oncall_timeout60)

            5 -> {
                if (call.isMeCalling) {
                    UivaApplication.getEventBus().post(UivaEventShowRecommend(call.user))
                }
            }

            6 -> {
                if (call.isMeCalling) {
                    ViewUtils.showToast(R.string.uiva_string_the_girl_is_rejected)
                }
            }

            7 -> {
                if (!call.isMeCalling) {
                    ViewUtils.showToast(R.string.uiva_string_call_canceled)
                }
            }

            9 -> {
                // Reasons 1 and 2 pick the same two strings in opposite order, depending on who
                // placed the call.
                when (call.bye_reason) {
                    1 -> {
                        val reason = if (call.isMeCalling) R.string.uiva_string_oncall_timeout60 else R.string.uiva_string_connecting_timeout
                        ViewUtils.showToast(reason)
                    }
                    2 -> {
                        val reason = if (call.isMeCalling) R.string.uiva_string_connecting_timeout else R.string.uiva_string_oncall_timeout60
                        ViewUtils.showToast(reason)
                    }
                    5 -> {
                        if (!call.isMeCalling) {
                            ViewUtils.showToast(R.string.uiva_string_the_other_hang_up)
                        }
                    }
                    6 -> {
                        if (call.isMeCalling) {
                            ViewUtils.showToast(R.string.uiva_string_the_other_hang_up)
                        }
                    }
                    7 -> ViewUtils.showToast(R.string.uiva_string_your_yu_e_not_enough)
                    else -> {
                        if (!call.isMeCalling) {
                            ViewUtils.showToast(R.string.uiva_string_the_other_hang_up)
                        }
                    }
                }
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(data: ConnectionStateHolder) {
        when (data.state) {
            // On connect, auth type 1 is requested, then pending tracking is flushed behind it (the
            // server takes records only from a signed-in socket). On disconnect, pageType becomes
            // -1 and the app's chat call is cleared.
            ConnectState.CONNECTED -> {
                SocketRequests.requestAuth(1, true)
                AppTracker.flushPending()
            }
            ConnectState.DISCONNECTED -> {
                // Resets the page type to -1 and clears the app's chat call.
                UivaApplication.getInstance().setPageType(-1)
                UivaApplication.getInstance().updateChatCall(null)
            }
            else -> {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(socketAuthSuccess: SocketAuthSuccess) {
        // 监听IM服务逻辑
        UivaApplication.getInstance().setPageType(socketAuthSuccess.authType)
        // Only auth type 2 starts chat sync and re-checks the stored call.
        if (socketAuthSuccess.authType == 2) {
            ChatSync.startSync()
            CallEventHandler.syncCallStatus()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TcpAuthEvent) {
        // Requests auth type 2 with the flag false.
        SocketRequests.requestAuth(2, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(e: UivaEventAppOverdueSession) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(chatCallEvent: UivaEventChatCall?) {
        if (chatCallEvent == null) return
        val chatCall = chatCallEvent.chatCall ?: return

        if (chatCall.isEnd) {
            // Compares against the stored status before the update, so a repeated end event with
            // the same status shows no second toast, e.g. stored 9 and event 9.
            if (currentCall?.status != chatCall.status) {
                handleCallEnd(chatCall)
            }
        }

        // Runs after handleCallEnd, which therefore still reads the previous call.
        CallEventHandler.updateCurrentCall(chatCall)
    }

}
