/*
 * Turns sync messages into sync requests: type 700 goes to ChatSync on a single background thread,
 * and type 701 carries a bitmask that schedules chatbox and snap syncs. scheduleSync limits each
 * SyncType to one request per 2000 ms, using the last request time kept by ChatSync and delayed
 * messages on a main-thread Handler. Requests and 700 processing share one executor, so they run
 * one at a time in submission order.
 */
package app.message

import android.os.Handler
import android.os.Looper
import com.auvchat.proto.base.AuvMessage.Message
import com.auvchat.proto.im.AuvSync.SyncNotify
import com.auvchat.proto.im.AuvSync.SyncType
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class SyncManager private constructor() {

    // 单个子线程，依次执行同步请求和同步消息处理
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    // 主线程 Handler，负责延迟调度触发后续的同步请求。
    private val handler: Handler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
        try {
            // Each type's what code is 100 plus its ordinal, so this check accepts any scheduled
            // sync; returning true marks the message as handled.
            if (msg.what >= SYNC_MESSAGE_WHAT && msg.obj is SyncType) {
                dispatchSync(this@SyncManager, msg.obj as SyncType)
            }
        } catch (e: Exception) {
        }
        return@Callback true
    })

    private fun processAsync(message: Message) {
        executor.execute {
            processInBackground(message)
        }
    }

    private fun handleSyncNotify(message: Message) {
        try {
            // 同步通知消息内容只是一个位图类型，根据不同的bit位，分别启动不同的同步操作.
            val types = message.messageObject.unpack(SyncNotify::class.java).types
            StringBuilder().append("handleSyncNotifyMessage:").append(types)
            // Example: types 6 has bits 2 and 4 set and schedules both syncs; types 1 schedules
            // none.
            if ((types and 2) == 2) {
                scheduleSync(SyncType.CHATBOX)
            }
            if ((types and 4) == 4) {
                scheduleSync(SyncType.SNAP)
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    private fun requestSync(type: SyncType) {
        // The time is recorded before the request is queued, so a scheduleSync for the same type
        // within 2000 ms is delayed instead of sent at once.
        ChatSync.setSyncTime(type, System.currentTimeMillis())

        executor.execute({
            sendRequest(type)
        })
    }

    fun scheduleSync(syncType: SyncType) {
        // Example: a last request at 10000 and now at 10500 gives a delay of 1500, so the sync is
        // sent later; now at 12500 gives -500, so it is sent at once. A type that has never synced
        // reads 0 and also goes at once.
        var delay = ChatSync.getSyncTime(syncType, 0) + 2000 - System.currentTimeMillis()
        if (delay <= 0) {
            requestSync(syncType)
        } else {
            // 延迟最多2秒
            if (delay > 2000) {
                delay = 2000
            }
            val message = handler.obtainMessage(SYNC_MESSAGE_WHAT + syncType.ordinal, syncType)
            // Clearing the pending message for this type first leaves only one delayed request per
            // type, so repeated notifies collapse into one.
            handler.removeMessages(SYNC_MESSAGE_WHAT + syncType.ordinal)
            handler.sendMessageDelayed(message, delay)
        }
    }

    fun onMessage(message: Message) {
        when (message.messageType) {
            700 -> {
                processAsync(message)
            }
            701 -> {
                // 701 is handled on the caller's thread; only the requests it triggers go through
                // the executor.
                handleSyncNotify(message)
            }
        }
    }

    companion object {
        private const val SYNC_MESSAGE_WHAT = 100

        private val sharedLazyInstance: SyncManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            createInstance()
        }

        private fun createInstance(): SyncManager {
            return SyncManager()
        }

        @JvmStatic
        fun getInstance(): SyncManager {
            return sharedLazyInstance
        }

        @JvmStatic
        fun dispatchSync(manager: SyncManager, type: SyncType) {
            manager.requestSync(type)
        }

        private fun processInBackground(message: Message) {
            ChatSync.handleSyncMessage(message)
        }

        private fun sendRequest(type: SyncType) {
            StringBuilder().append("sendRequestSync:").append(type)
            ChatSync.requestSync(type)
        }
    }
}
