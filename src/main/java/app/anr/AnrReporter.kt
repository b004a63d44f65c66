/*
 * Uploads saved ANR reports and starts the watchdog that records them. start does its work only
 * once per process: it sets the flag first, sends pending reports only when automatic app event
 * logging is enabled, then starts AnrWatchdog. Each method first asks CrashShieldHandler whether
 * this object is marked as crashing and returns if so, and passes any throwable to
 * handleThrowable.
 */
package app.anr

import com.facebook.internal.Utility
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONException
import com.facebook.FacebookSdk
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

object AnrReporter {
    /**
     * getAndSet in start means only the first call proceeds, even when calls race; nothing resets
     * it.
     */
    private val started = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun start() {
        if (CrashShieldHandler.isObjectCrashing(AnrReporter::class.java)) return
        try {
            if (started.getAndSet(true)) {
                return
            }
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                sendReports()
            }
            AnrWatchdog.start()
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, AnrReporter::class.java)
        }
    }

    @JvmStatic
    fun sendReports() {
        if (CrashShieldHandler.isObjectCrashing(AnrReporter::class.java)) return
        try {
            // When data processing is restricted, nothing is loaded or sent and saved report files
            // stay on disk.
            if (Utility.isDataProcessingRestricted) {
                return
            }
            val reportCalls = InstrumentUtility.listAnrReportFiles().map{
                InstrumentData.Builder.load(it)
            }
            // Reports failing isValid are dropped. The rest are ordered by
            // InstrumentData.compareTo, and the first five in that order go into the array.
            val validReports = reportCalls.filter { it.isValid }.sortedWith { o1, o2 ->
                compareReports(o1, o2)
            }
            val reportArray = JSONArray()
            for (i in validReports.indices.take(5)) {
                reportArray.put(validReports[i])
            }

            InstrumentUtility.sendReports("anr_reports", reportArray) { response ->
                handleUploadResponse(validReports, response)
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, AnrReporter::class.java)
        }
    }

    /**
     * A comparison that throws counts as equal (0) so the sort does not abort.
     */
    private fun compareReports(o1: InstrumentData, o2: InstrumentData): Int {
        if (CrashShieldHandler.isObjectCrashing(AnrReporter::class.java)) return 0
        try {
            return o1.compareTo(o2)
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, AnrReporter::class.java)
            return 0
        }
    }

    private fun handleUploadResponse(validReports: List<InstrumentData>, response: GraphResponse) {
        if (CrashShieldHandler.isObjectCrashing(AnrReporter::class.java)) return
        try {
            try {
                // Reports are cleared only when there is no error and the JSON has success true. A
                // null jsonObject, a false flag, or a JSONException such as a missing key all
                // leave them stored.
                if (response.error == null && response.jsonObject?.getBoolean("success") == true) {
                    for (report in validReports) {
                        report.clear()
                    }
                }
            } catch (e: JSONException) {
                // swallow
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, AnrReporter::class.java)
        }
    }
}
