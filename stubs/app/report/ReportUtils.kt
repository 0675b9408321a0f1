// Stand-in for the Facebook SDK's instrumentation utilities (repackaged as app.report.ReportUtils), which no registry here serves: there is no report folder and nothing is sent.
package app.report

import app.anr.ReportsCallback
import org.json.JSONArray
import java.io.File

object ReportUtils {
    @JvmStatic
    fun isReportableThread(thread: Thread): Boolean = false

    @JvmStatic
    fun isReportableFrame(frame: StackTraceElement): Boolean = false

    @JvmStatic
    fun reportsDirectory(): File? = null

    @JvmStatic
    fun getReportDirectory(): File? = null

    @JvmStatic
    fun sendReports(key: String, reports: JSONArray, callback: ReportsCallback) {
    }
}
