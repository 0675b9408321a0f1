/*
 * Sits in the uncaught-exception chain. It saves a crash report when any frame of the exception or
 * its causes passes ReportUtils.isReportableFrame, then hands the exception to the wrapped default
 * handler either way. The companion's sendCrashReports reads saved report files back from the
 * report directory, keeps the valid ones, sorts them and uploads up to five under "crash_reports",
 * with a SendReportsCallback built over the whole sorted list.
 */
package app.crash

import app.anr.ReportsCallback as SendReportsCallback
import app.annotation.InternalApi
import app.report.ExceptionAnalyzer
import app.report.ReportData
import app.report.ReportFileFilter
import app.report.ReportUtils
import com.facebook.internal.a1_2
import org.json.JSONArray
import java.lang.Thread.UncaughtExceptionHandler

@InternalApi
class CrashReportHandler(private val defaultHandler: UncaughtExceptionHandler?) :
    UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        var isCrashReport = false
        var previous: Throwable? = null
        // The walk starts at e itself, and previous lets the loop stop on a cause that points back
        // to itself.
        var throwable: Throwable? = e
        // Walks the cause chain until a matching frame is found or a cause repeats itself
        search@ while (throwable != null && throwable !== previous) {
            for (stackTrace in throwable.stackTrace) {
                // One matching frame anywhere in the chain is enough; break@search leaves both
                // loops at once.
                if (ReportUtils.isReportableFrame(stackTrace)) {
                    isCrashReport = true
                    break@search
                }
            }
            previous = throwable
            throwable = throwable.cause
        }
        if (isCrashReport) {
            // Only the top-level e is analysed and saved, even when the matching frame was in a
            // deeper cause.
            ExceptionAnalyzer.analyze(e)
            ReportData(e, ReportData.Type.CrashReport).save()
        }
        // Reached whether or not a report was saved, and only after saving, so the file is written
        // before the default handler runs; a null defaultHandler just skips this.
        defaultHandler?.uncaughtException(t, e)
    }

    companion object CrashReportSender {
        private val TAG = CrashReportHandler::class.java.canonicalName
        private var installedHandler: CrashReportHandler? = null

        fun sendCrashReports() {
            // When a1_2.y() returns true, nothing is read or sent.
            if (a1_2.y()) {
                return
            }
            // A missing directory or failed listing becomes an empty array, so an empty JSONArray
            // is then sent.
            val reportFiles = ReportUtils.getReportDirectory()?.listFiles(ReportFileFilter(0)) ?: arrayOf()
            val reports: MutableList<ReportData> = ArrayList(reportFiles.size)
            for (file in reportFiles) {
                reports.add(ReportData(file))
            }
            // Reports whose isValid() is false are dropped here and reach neither the upload nor
            // the callback.
            val validReports = reports.filter { it.isValid() }
            val sortedReports = validReports.sortedWith(androidx.media3.extractor.metadata.mp4.NewestReportFirst(3))
            // At most five reports are sent at once
            val reportsJsonArray = JSONArray()
            // For example, with 8 valid reports, indices 0 to 4 are put; with 3, all three are
            // put.
            for (i in 0 until minOf(sortedReports.size, 5)) {
                reportsJsonArray.put(sortedReports[i])
            }
            // The callback gets the full sorted list, which can hold more reports than the five
            // that were sent.
            ReportUtils.sendReports(
                "crash_reports",
                reportsJsonArray,
                SendReportsCallback(sortedReports, 1)
            )
        }
    }
}
