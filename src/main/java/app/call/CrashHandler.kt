/*
 * Replaces the process-wide uncaught exception handler with this one and keeps the previous
 * handler. On a crash, the error is tracked and a toast is shown on a new Looper thread. The
 * handler then waits two seconds, posts a back-to-main-page event, passes the throwable to the
 * previous handler and kills the process. Nothing happens until install is called.
 */
package app.call

import android.content.Context
import android.os.Looper
import android.os.Process
import com.quabefen.app.UivaApplication
import com.quabefen.app.data.event.UivaEventAppBackToMainPage
import tracking.AppTracker
import util.AppUtils
import kotlin.system.exitProcess

class CrashHandler : Thread.UncaughtExceptionHandler {
    private lateinit var context: Context
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    fun install(pContext: Context) {
        this.context = pContext
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(t: Thread?, e: Throwable?) {
        handleException(t, e)
    }

    private fun handleException(thread: Thread?, error: Throwable?) {
        if (error == null) {
            return
        }

        Thread {
            // The Looper lets the toast be shown from this new thread.
            Looper.prepare()
            reportError(error)
            Looper.loop()
        }.start()

        // 留出时间让上报线程执行
        try {
            Thread.sleep(2000)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        UivaApplication.getEventBus().post(UivaEventAppBackToMainPage())

        // run() executes on the crashing thread, so the previous handler returns before the kill.
        Thread(Runnable {
            passToDefaultHandler(thread, error)
        }).run()

        Process.killProcess(Process.myPid())
        exitProcess(0)
    }

    private fun passToDefaultHandler(thread: Thread?, e: Throwable) {
        defaultHandler?.uncaughtException(thread, e)
    }

    companion object {
        /**
         * A single instance, created lazily under a lock.
         */
        val instance: CrashHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ::CrashHandler)
    }

    private fun reportError(error: Throwable) {
        AppTracker.trackException(error)
        AppUtils.showToast("System Error")
    }
}
