package app.anr

import com.facebook.internal.o0_2
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONException
import sdk.ContextHolder
import sdk.ServerResponse
import instrument.AnrFileUtils
import instrument.AnrReport
import guard.CrashGuard

object AnrReporter {
    private val started = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun start() {
        if (CrashGuard.isObjectCrashing(AnrReporter::class.java)) return
        try {
            // getAndSet lets only the first call through, so the watchdog is scheduled once per
            // process.
            if (started.getAndSet(true)) {
                return
            }
            // Stored reports are uploaded only when enabled, but the watchdog starts either way
            // and keeps saving new ones.
            if (ContextHolder.isAnrReportingEnabled()) {
                sendReports()
            }
            AnrWatchdog.start()
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, AnrReporter::class.java)
        }
    }

    @JvmStatic
    fun sendReports() {
        if (CrashGuard.isObjectCrashing(AnrReporter::class.java)) return
        try {
            if (o0_2.U()) {
                return
            }
            val reportCalls = AnrFileUtils.listAnrReportFiles().map{
                AnrReport.Factory.load(it)
            }
            val validReports = reportCalls.filter { it.isValid() }.sortedWith { o1, o2 ->
                compareReports(o1, o2)
            }
            val reportArray = JSONArray()
            // At most five reports go into the upload, e.g. 8 valid reports send the first 5 in
            // compareWith order.
            for (i in validReports.indices.take(5)) {
                reportArray.put(validReports[i])
            }

            AnrFileUtils.sendReports("anr_reports", reportArray) { response ->
                handleUploadResponse(validReports, response)
            }
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, AnrReporter::class.java)
        }
    }

    private fun compareReports(o1: AnrReport, o2: AnrReport): Int {
        if (CrashGuard.isObjectCrashing(AnrReporter::class.java)) return 0
        try {
            return o1.compareWith(o2)
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, AnrReporter::class.java)
            // Treating a failed comparison as equal lets the sort finish.
            return 0
        }
    }

    private fun handleUploadResponse(validReports: List<AnrReport>, response: ServerResponse) {
        if (CrashGuard.isObjectCrashing(AnrReporter::class.java)) return
        try {
            try {
                // getBoolean throws JSONException if "success" is missing or not a boolean; it is
                // swallowed and the reports stay for a later run.
                if (response.error == null && response.jsonObject?.getBoolean("success") == true) {
                    // Every valid report is cleared, including any beyond the five put in the
                    // array.
                    for (report in validReports) {
                        report.clear()
                    }
                }
            } catch (e: JSONException) {
                // swallow
            }
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, AnrReporter::class.java)
        }
    }
}
