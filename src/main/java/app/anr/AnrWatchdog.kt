/*
 * Polls every 500 ms for processes that ActivityManager reports as not responding, and saves an
 * ANR record when one belongs to this app. start schedules tick on a single background thread.
 * tick gets the ActivityManager from the SDK application context and hands it to checkProcesses,
 * which filters the error list and saves through InstrumentData.Builder. lastReportedStack carries
 * over between ticks so the same main-thread stack is not saved twice in a row.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

/**
 * A class that periodically checks for ANRs using the ActivityManager API.
 */
object AnrWatchdog {
    private val uid: Int = Process.myUid()
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * Starts as an empty string and changes only when a record is saved.
     */
    private var lastReportedStack: String? = ""

    private val checkTask = Runnable { tick() }

    private fun tick() {
        if (CrashShieldHandler.isObjectCrashing(AnrWatchdog::class.java)) return
        try {
            val am = FacebookSdk.getApplicationContext().getSystemService(
                Context.ACTIVITY_SERVICE
            ) as ActivityManager

            checkProcesses(am)
        } catch (e: Exception) {
            // Ignore any exceptions
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, AnrWatchdog::class.java)
        }
    }

    @JvmStatic
    fun checkProcesses(am: ActivityManager?) {
        if (CrashShieldHandler.isObjectCrashing(AnrWatchdog::class.java)) return
        try {
            am ?: return
            // getProcessesInErrorState returns null when no process is in an error state, so the
            // method returns with nothing to check.
            val processes = am.processesInErrorState ?: return

            for (error in processes) {
                if (error.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                    continue
                }

                // Only errors of this app's own process are reported
                if (error.uid != uid) {
                    continue
                }

                // The stack always comes from this process's main looper thread, whichever
                // matching entry led here.
                val mainThread = Looper.getMainLooper().thread
                val stackTrace = InstrumentUtility.getStackTrace(mainThread)
                // Saves only when the stack differs from the last saved one and isSDKRelatedThread
                // accepts the main thread. So a freeze that spans several 500 ms ticks with an
                // unchanged stack is saved once.
                if (stackTrace != lastReportedStack && InstrumentUtility.isSDKRelatedThread(mainThread)) {
                    lastReportedStack = stackTrace
                    InstrumentData.Builder.build(error.shortMsg, lastReportedStack).save()
                }
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, AnrWatchdog::class.java)
        }
    }

    /**
     * Starts the watchdog

     */
    @JvmStatic
    fun start() {
        if (CrashShieldHandler.isObjectCrashing(AnrWatchdog::class.java)) return
        try {
            // The first run happens at once (delay 0), then every 500 ms. Each call adds another
            // schedule to the same executor, and AnrReporter.start calls this only once per
            // process.
            executor.scheduleAtFixedRate(checkTask, 0, 500, TimeUnit.MILLISECONDS)
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, AnrWatchdog::class.java)
        }
    }
}
