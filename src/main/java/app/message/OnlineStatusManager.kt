/*
 * Polls the server every 3 seconds for the online times of a tracked set of user ids, hands the
 * converted statuses to the application and posts a sync event. The id set and the running poll
 * are kept in the companion object, so all instances share them, and access to the set is wrapped
 * in synchronized(userIds). setUsers and addUser change the set and restart the poll, while
 * stopPolling cancels it. Each tick copies the set, fetchOnlineStatus sends a request only in the
 * foreground with an interactive screen, and OnlineStatusObserver applies the reply on the main
 * thread.
 */
package app.message

import android.content.Context
import android.os.PowerManager
import app.thread.ThreadUtils
import com.auvchat.proto.club9.Club9Common
import com.auvchat.proto.club9.Club9Object
import com.quabefen.app.UivaApplication
import com.quabefen.app.data.OnlineStatus
import com.quabefen.app.data.event.UivaEventOnlineStatusSync
import com.quabefen.app.socket.rsp.SocketCommonObserver
import com.quabefen.app.socket.rsp.SocketRsp
import com.quabefen.base.BaseApplication
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.DisposableSubscriber
import java.util.concurrent.TimeUnit

class OnlineStatusManager {

    /**
     * Returns without a request when the app is in the background or the device is not
     * interactive; the interval keeps ticking, so requests resume on a later tick once both
     * conditions hold again.
     */
    private fun fetchOnlineStatus(list: ArrayList<Long>) {
        if (!BaseApplication.isForeground()) {
            return
        }

        val powerManager = UivaApplication.getInstance().getSystemService(Context.POWER_SERVICE) as PowerManager
        if (!powerManager.isInteractive) {
            return
        }

        ThreadUtils.addDisposable(BaseApplication.getCurrentActivity(), ImRequests.getUserOnlineTime(list)
                .subscribeOn(Schedulers.io())
                .subscribeWith(OnlineStatusObserver()))
    }

    /**
     * Disposes any current poll first, so two intervals never run at once; with an empty set it
     * then stays stopped. An initial delay of 0 fires the first fetch right away, then one every
     * 3000 ms.
     */
    private fun restartPolling() {
        val subscriber = pollSubscriber
        if (subscriber != null) {
            ThreadUtils.dispose(subscriber)
            pollSubscriber = null
        }
        if (userIds.isEmpty()) {
            return
        }
        pollSubscriber = Flowable.interval(0, 3000, TimeUnit.MILLISECONDS).observeOn(Schedulers.computation())
                .subscribeWith(object : DisposableSubscriber<Long>() {

                    override fun onNext(aLong: Long) {
                        // The set is copied under its lock, so the request works on a snapshot
                        // while other threads add or replace ids.
                        refreshStatuses(this@OnlineStatusManager, synchronized(userIds) { ArrayList(userIds) })
                    }

                    override fun onError(t: Throwable) {

                    }

                    override fun onComplete() {

                    }
                })
    }

    fun addUser(id: Long) {
        // Ids of zero or below are ignored; a duplicate id leaves the set unchanged but still
        // restarts the poll.
        if (id <= 0) {
            return
        }
        synchronized(userIds) { userIds.add(id) }
        restartPolling()
    }

    /**
     * 停止轮询
     */
    fun stopPolling() {
        // The set is cleared only inside this branch, so calling this with no poll running leaves
        // the ids in place.
        val subscriber = pollSubscriber
        if (subscriber != null) {
            ThreadUtils.dispose(subscriber)
            synchronized(userIds) { userIds.clear() }
            pollSubscriber = null
        }
    }

    // 轮询，每3s请求一次，刷新
    fun setUsers(ids: List<Long>) {
        // An empty list returns before touching anything, so it neither clears the set nor stops a
        // running poll.
        if (ids.isEmpty()) {
            return
        }
        synchronized(userIds) {
            userIds.clear()
            userIds.addAll(ids)
        }
        restartPolling()
    }

    class OnlineStatusObserver : SocketCommonObserver() {

        public override fun onSuccess(resp: SocketRsp) {
            val onlineTimes = resp.getRsp(Club9Common.GetUserOnlineTimeRsp::class.java).onlineTimesList
            val statuses = ArrayList<OnlineStatus>()
            val onlineStatus = OnlineStatus()
            // One OnlineStatus instance serves as the converter for every entry; each
            // convertStatus result is added in response order.
            var iterator: Iterator<*> = onlineTimes.iterator()
            while (iterator.hasNext()) {
                val time = iterator.next() as Club9Object.UserOnlineTime
                statuses.add(onlineStatus.convertStatus(time))
            }

            // Main-thread work is scheduled only when at least one status came back.
            if (!statuses.isEmpty()) {
                StringBuilder().append("UserOnlineStatusManager refreshOnlines ").append(statuses.size)
                ThreadUtils.runOnMainThread(Runnable {
                    applyStatuses(statuses)
                })
            }
        }

        companion object {

            private fun applyStatuses(list: ArrayList<OnlineStatus>) {
                UivaApplication.getApplicationInstance().updateOnlineStatuses(list)
                val eventBus = UivaApplication.getEventBus()
                eventBus.post(UivaEventOnlineStatusSync())
            }
        }
    }

    companion object {

        private var pollSubscriber: DisposableSubscriber<Long>? = null

        val userIds = HashSet<Long>()

        private val sharedLazyInstance: OnlineStatusManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            createInstance()
        }

        fun getInstance(): OnlineStatusManager {
            return sharedLazyInstance
        }

        private fun createInstance(): OnlineStatusManager {
            return OnlineStatusManager()
        }

        fun refreshStatuses(manager: OnlineStatusManager, list: ArrayList<Long>) {
            manager.fetchOnlineStatus(list)
        }
    }

    /**
     * Unlike addUser, this does not restart polling: a running poll picks the ids up on its next
     * tick, and with no poll running they wait until setUsers or addUser starts one.
     */
    fun addUsers(ids: List<Long>) {
        if (ids.isEmpty()) {
            return
        }
        synchronized(userIds) { userIds.addAll(ids) }
    }

}
