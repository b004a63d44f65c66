/*
 * Handles server push messages: onMessage queues each one on a single background thread, and
 * dispatchMessage drops sequence numbers it has already seen and routes the rest by message type.
 * Most handlers unpack the protobuf payload, wrap it and post it on the application event bus; the
 * call push also decides whether to show an incoming call, store it, or reply to it automatically.
 * Types 2038, 2044, 2051, 2057, 2063 and 2074 are acknowledged through
 * SocketRequests.sendCommonAck, echoing the message's category, type and seqno; the other routed
 * types get no ack.
 */
package app.message

import com.auvchat.proto.base.AuvAuth
import com.auvchat.proto.base.AuvMessage.Message
import com.auvchat.proto.club9.Club9Call
import com.auvchat.proto.club9.Club9Common
import com.auvchat.proto.club9.Club9Object
import com.google.protobuf.InvalidProtocolBufferException
import com.quabefen.app.UivaApplication
import com.quabefen.app.data.ChatBegGiftPSH
import com.quabefen.app.data.ChatCall
import com.quabefen.app.data.ChatCallGiftPSH
import com.quabefen.app.data.ChatCallMatchPSH
import com.quabefen.app.data.TipNotify
import com.quabefen.app.data.event.UivaEventAppOverdueSession
import com.quabefen.app.data.event.UivaEventChatCall
import com.quabefen.app.data.event.UivaEventPromptRecharge
import com.quabefen.app.data.event.UivaEventRatePsh
import com.quabefen.app.data.event.UivaEventUserPicsUpdate
import com.quabefen.app.ui.call.CallHandler
import com.quabefen.app.ui.call.UivaPhoneCallActivity
import com.quabefen.app.ui.call.UivaPhoneCallNotifyActivity
import com.quabefen.base.BaseApplication
import app.call.CallEventHandler
import tracking.AppTracker
import util.GsonUtils
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class PushMessageHandler private constructor() {

    // 消息处理在子线程中会异步运行
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Acts only on an incoming call (status 0 and not placed by this user). If the notify screen
     * is active, the call screen reports a call, or CallEventHandler is busy for this id, it
     * replies with opt 2, tracks and acknowledges the push, and returns true so the caller stops.
     * Otherwise it returns false and sends nothing.
     */
    private fun tryHandleIncomingCall(message: Message, chatCall: ChatCall): Boolean {
        if (chatCall.status == 0 && !chatCall.isMeCalling) {
            val sharedInstance = CallEventHandler
            // cleanupCallUi runs for every incoming call, busy or not, before the three checks.
            sharedInstance.cleanupCallUi()
            // inCallActivity holds the notify screen's flag, and inCallNotify holds the call
            // screen's isInCall.
            val inCallActivity = UivaPhoneCallNotifyActivity.isNotifyActive
            val inCallNotify = UivaPhoneCallActivity.isInCall()
            val busy = sharedInstance.isBusy(chatCall.id)
            if (inCallActivity || inCallNotify || busy) {
                CallHandler.sendChatCallRequest(chatCall.id, chatCall.chat_id, chatCall.media, 2, chatCall.subscriber_id)

                val source: Int
                // Joins the current page path, the current call's id and its status with '/',
                // using 0 for both when there is no current call; for example, current call 42
                // with status 1 gives <page>/42/1.
                val path: String =
                    UivaApplication.getInstance().getPagePath() + '/' + (sharedInstance.getCurrentCallById()?.id ?: 0L) + '/' + (sharedInstance.getCurrentCallById()
                        ?.status ?: 0L)
                // The source records the first check that matched: 1 for the notify screen, 2 for
                // the call screen, 3 when only CallEventHandler reported busy.
                if (inCallActivity) {
                    source = 1
                } else if (inCallNotify) {
                    source = 2
                } else {
                    source = 3
                }
                AppTracker.trackCallInBusy(path, source)
                sharedInstance.syncCallStatus()
                // The ack is sent here because handleChatCallPsh returns early on true and skips
                // its own ack.
                SocketRequests.sendCommonAck(0, message.messageCate, message.messageType, message.seqno)
                return true
            }
        }
        return false
    }

    private fun handleUserPicsUpdate() {
        try {
            UivaApplication.getEventBus().post(UivaEventUserPicsUpdate())
        } catch (e: InvalidProtocolBufferException) {
            e.printStackTrace()
        }
    }

    private fun handleBalanceInsufficient(message: Message) {
        try {
            // A recharge prompt with argument 0 is posted whenever the payload unpacks; this type
            // gets no ack.
            if (message.messageObject.unpack(Club9Common.BalanceInsufficientNotify::class.java) != null) {
                UivaApplication.getEventBus().post(
                    UivaEventPromptRecharge(
                        0
                    )
                )
            }
        } catch (e: InvalidProtocolBufferException) {
            e.printStackTrace()
        }
    }

    private fun handleBegGiftPsh(message: Message) {
        try {
            val begGiftPsh = message.messageObject.unpack(Club9Call.BegGiftPSH::class.java)
            if (begGiftPsh != null) {
                val wrapper = ChatBegGiftPSH(begGiftPsh)
                val sharedInstance = UivaApplication.getEventBus()
                sharedInstance.post(wrapper)
            }
        } catch (e: InvalidProtocolBufferException) {
            e.printStackTrace()
        }
        // The ack sits outside the try, so the push is acknowledged even when the payload fails to
        // unpack.
        SocketRequests.sendCommonAck(0, message.messageCate, message.messageType, message.seqno)
    }

    private fun handleChatCallGiftPsh(message: Message) {
        try {
            val chatCallGiftPsh = message.messageObject.unpack(Club9Call.ChatCallGiftPSH::class.java)
            if (chatCallGiftPsh != null) {
                val wrapper = ChatCallGiftPSH(chatCallGiftPsh)
                val eventBus = UivaApplication.getEventBus()
                eventBus.post(wrapper)
            }
        } catch (e: InvalidProtocolBufferException) {
            e.printStackTrace()
        }
        SocketRequests.sendCommonAck(0, message.messageCate, message.messageType, message.seqno)
    }

    private fun handleChatCallMatchPsh(message: Message) {
        try {
            val chatCallMatchPSH = message.messageObject.unpack(Club9Call.ChatCallMatchPSH::class.java)
            if (chatCallMatchPSH != null) {
                val wrapper = ChatCallMatchPSH(chatCallMatchPSH)
                // In the foreground a new ChatCallMatchPSH is posted for the UI; in the background
                // only the call is stored through updateChatCall.
                if (BaseApplication.isForeground()) {
                    val eventBus = UivaApplication.getEventBus()
                    eventBus.post(ChatCallMatchPSH(chatCallMatchPSH))
                } else {
                    UivaApplication.getInstance().updateChatCall(wrapper.call)
                }
            }
        } catch (e: InvalidProtocolBufferException) {
            e.printStackTrace()
        }
        SocketRequests.sendCommonAck(0, message.messageCate, message.messageType, message.seqno)
    }

    private fun handleChatCallPsh(message: Message) {
        try {
            val chatCallPsh = message.messageObject.unpack(Club9Call.ChatCallPsh::class.java)
            if (chatCallPsh != null && chatCallPsh.getCall() != null) {
                val uivaProtocolChatCall = chatCallPsh.getCall()
                val chatCall = ChatCall(uivaProtocolChatCall)
                StringBuilder().append("parseChatCall chatCall:").append(GsonUtils.toJson(chatCall))
                // Induced calls skip the busy check and the automatic reply: in the foreground
                // they are posted both as UivaEventChatCall and as the raw ChatCall, and in the
                // background they are only tracked.
                if (chatCall.is_induce) {
                    // The caller of an induced call is the host who sent it.
                    chatCall.user = convert.MessageFactory.toUser(uivaProtocolChatCall.from)
                    if (BaseApplication.isForeground()) {
                        UivaApplication.getEventBus().post(UivaEventChatCall(chatCall))
                        UivaApplication.getEventBus().post(chatCall)
                    } else {
                        AppTracker.trackShowAiCallIn(chatCall.source_type, "1")
                    }
                } else {
                    // 已按繁忙处理并回执，直接返回
                    if (tryHandleIncomingCall(message, chatCall)) {
                        return
                    }
                    val eventBus = UivaApplication.getEventBus()
                    // UivaEventChatCall is posted for every non-induced call that gets past the
                    // busy check, whatever the app state.
                    eventBus.post(UivaEventChatCall(chatCall))
                    if (BaseApplication.isForeground() || UivaPhoneCallActivity.isInCall()) {
                        UivaApplication.getEventBus().post(chatCall)
                    } else if (chatCall.status == 0 && !chatCall.isMeCalling) {
                        UivaApplication.getInstance().updateChatCall(chatCall)
                        CallHandler.sendChatCallRequest(chatCall.id, chatCall.chat_id, chatCall.media, 2, chatCall.subscriber_id)
                        AppTracker.trackHandleCallIn("1")
                    }
                }
            }
        } catch (e: InvalidProtocolBufferException) {
            e.printStackTrace()
        }
        // Every path that finishes comes here except the busy return, which has already sent its
        // ack; an unpack failure is caught above and still reaches this ack.
        SocketRequests.sendCommonAck(0, message.messageCate, message.messageType, message.seqno)
    }

    private fun handleRatePsh() {
        try {
            UivaApplication.getEventBus().post(UivaEventRatePsh())
        } catch (e: InvalidProtocolBufferException) {
            e.printStackTrace()
        }
    }

    private fun ackOnly(message: Message) {
        SocketRequests.sendCommonAck(0, message.messageCate, message.messageType, message.seqno)
    }

    private fun handleSessionInvalid(message: Message) {
        try {
            // The msg text of the notify is copied into the overdue-session event; this type gets
            // no ack.
            val notify = message.messageObject.unpack(AuvAuth.SessionInvalidNotify::class.java)
            val event = UivaEventAppOverdueSession()
            event.message = notify.msg
            UivaApplication.getEventBus().post(event)
        } catch (e: InvalidProtocolBufferException) {
            e.printStackTrace()
        }
    }

    private fun handleSysNotify(message: Message) {
        try {
            val notify = message.messageObject.unpack(Club9Object.SysNotify::class.java)
            UivaApplication.getEventBus().post(notify)
        } catch (e: InvalidProtocolBufferException) {
            e.printStackTrace()
        }
    }

    /**
     * Same body as ackOnly; this one serves type 2044, and ackOnly serves 2051.
     */
    private fun ackIgnored(message: Message) {
        SocketRequests.sendCommonAck(0, message.messageCate, message.messageType, message.seqno)
    }

    private fun handleTipNotify(message: Message) {
        try {
            val tipNotify = message.messageObject.unpack(Club9Common.TipNotify::class.java)
            if (tipNotify != null) {
                val wrapper = TipNotify(tipNotify)
                val eventBus = UivaApplication.getEventBus()
                eventBus.post(wrapper)
            }
        } catch (e: InvalidProtocolBufferException) {
            e.printStackTrace()
        }
    }

    private fun dispatchMessage(message: Message) {
        val messageType = message.messageType
        // A seqno already recorded is dropped with no handler and no ack. The seqno is recorded
        // after the handler returns, including for types with no branch, so a repeat of any type
        // is ignored later.
        if (processedSeqnos.contains(message.seqno)) {
            return
        }

        StringBuilder().append("parseMessage messageType:").append(messageType)
        // A type without a branch does nothing and gets no ack.
        when (messageType) {
            9 -> {
                handleSessionInvalid(message)
            }
            2027 -> {
                handleSysNotify(message)
            }
            2038 -> {
                handleChatCallPsh(message)
            }
            2044 -> {
                ackIgnored(message)
            }
            2051 -> {
                ackOnly(message)
            }
            2057 -> {
                handleChatCallGiftPsh(message)
            }
            2065 -> {
                handleTipNotify(message)
            }
            2066 -> {
                handleBalanceInsufficient(message)
            }
            2063 -> {
                handleChatCallMatchPsh(message)
            }
            2068 -> {
                handleUserPicsUpdate()
            }
            2072 -> {
                handleRatePsh()
            }
            2074 -> {
                handleBegGiftPsh(message)
            }
        }
        processedSeqnos.add(message.seqno)
    }

    fun onMessage(message: Message) {
        // Returns at once; the message is handled later on the executor thread, in submission
        // order.
        executor.execute(Runnable {
            processMessage(this, message)
        })
    }

    companion object {

        private val sharedLazyInstance: PushMessageHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            createInstance()
        }

        private fun createInstance(): PushMessageHandler {
            return PushMessageHandler()
        }

        val processedSeqnos = HashSet<Long>() // 已处理过的的push消息

        @JvmStatic
        fun getInstance(): PushMessageHandler {
            return sharedLazyInstance
        }

        /**
         * True when either the call screen reports a call or the notify screen is active;
         * tryHandleIncomingCall reads the same two flags directly.
         */
        @JvmStatic
        val isInCall: Boolean
            // 目前正在通话中吗？
            get() = UivaPhoneCallActivity.isInCall() || UivaPhoneCallNotifyActivity.isNotifyActive

        private fun processMessage(handler: PushMessageHandler, message: Message) {
            handler.dispatchMessage(message)
        }
    }
}
