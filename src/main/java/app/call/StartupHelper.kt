/*
 * Sends two network requests on an IO thread, delivers their results on the main thread, and
 * toggles a window's secure flag. requestAppStartup sets the process-wide started flag and, when
 * the response has data, stores the returned app_id as the startup id used by the next startup
 * call. requestTicket resolves login entries, falling back to the cached ticket on error, failure,
 * a non-zero code or missing entries. TicketObserver passes whatever ticket it holds to the
 * callback from onEnd.
 */
package app.call

import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.quabefen.app.UivaApplication
import com.quabefen.app.data.StartupResp
import com.quabefen.app.data.TicketData
import com.quabefen.app.data.TicketResp
import com.quabefen.http.rsp.CommonRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import network.BaseObserver

abstract class StartupHelper {
    companion object {
        /**
         * Lives in the companion, so it is shared by the whole process. It turns true as soon as a
         * startup request is sent, whether or not that request succeeds.
         */
        private var started = false
        fun isStarted() = started
        fun setStarted(b: Boolean) {
            started = b
        }

        fun requestAppStartup(): Disposable {
            setStarted(true)
            return UivaApplication.getInstance().uivaApi
                .appStartup(AppPreferences.getStartupId(), UivaApplication.getInstance().packageName, "1.1.0")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(StartupObserver())
        }

        class StartupObserver : BaseObserver<Any>() {
            override fun onData(data: Any?) {
                handleResponse(data as CommonRsp<*>?)
            }

            fun handleResponse(rsp: CommonRsp<*>?) {
                if (rsp != null) {
                    // A response with null data returns without changing the stored id. The cast
                    // expects data to be a StartupResp.
                    val startupResp = (rsp.data as StartupResp?) ?: return
                    AppPreferences.saveStartupId(startupResp.app_id)
                }
            }
        }

        fun requestTicket(onEnd: (TicketData?) -> Unit): Disposable {
            return UivaApplication.getInstance().uivaApi
                .ticket(UivaApplication.getInstance().packageName, "1.1.0")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(TicketObserver(onEnd))
        }

        class TicketObserver(private val onEnd: (TicketData?) -> Unit) : BaseObserver<Any>() {
            /**
             * Starts as null, so the callback gets null if onEnd runs before any handler has set
             * it.
             */
            private var ticket: TicketData? = null
            override fun onData(data: Any?) {
                handleResponse(data as CommonRsp<*>?)
            }

            fun handleResponse(rsp: CommonRsp<*>?) {
                if (rsp == null || rsp.code != 0) {
                    ticket = AppPreferences.getTicketCache()
                } else {
                    // A successful response whose login_entries is null still falls back to the
                    // cache.
                    ticket = (rsp.data as TicketResp).login_entries ?: AppPreferences.getTicketCache()
                }
            }

            override fun onEnd() {
                super.onEnd()
                // Reads ticket only after the base class has ended, handing over whichever value
                // the last handler stored.
                onEnd.invoke(ticket)
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                ticket = AppPreferences.getTicketCache()
            }

            override fun onFailure(code: String?) {
                super.onFailure(code)
                ticket = AppPreferences.getTicketCache()
            }
        }

        // FLAG_SECURE blocks screenshots and screen recording of the window
        fun setSecureFlag(activity: FragmentActivity, clear: Boolean) {
            if (clear) {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            } else {
                activity.window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            }
        }
    }
}
