/*
 * Loads saved report files from the reports directory, keeps the valid ones, orders them with
 * NewestReportFirst and sends at most the first five as a JSON array under "anr_reports". The
 * callback receives the full sorted list, not just the part that was sent.
 */
package app.anr

import com.facebook.internal.a1_2
import app.report.ReportData as BubbleTool
import app.report.ReportFileFilter as TranslateTool
import app.report.ReportUtils as ZoomTool
import h.g1_2
import h.x0_2
import lang.beta.CrashGuard
import org.json.JSONArray
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

/**
 * 读取已保存的 ANR 报告，排序后最多发送前 5 条。
 */
@x0_2
internal object AnrUploader {

    @JvmField
    val uploading = AtomicBoolean(false)

    @JvmStatic
    @g1_2
    fun uploadReports() {
        if (CrashGuard.isDisabled(AnrUploader::class.java)) {
            return
        }
        try {
            if (a1_2.y()) {
                return
            }
            // A missing directory or a failed listing turns into an empty list, so sendReports
            // still runs, with an empty array.
            val anrReports = ZoomTool.reportsDirectory()
                ?.listFiles(TranslateTool(2))
                ?.map { BubbleTool(it) }
                ?.filter { it.isValid() }
                ?.sortedWith(androidx.media3.extractor.metadata.mp4.NewestReportFirst(2)) ?: listOf()

            val reportsJson = JSONArray()
            // With 8 valid reports, min(8, 5) is 5 and indices 0 to 4 are sent; with 3, all 3 are
            // sent.
            for (i in 0 until min(anrReports.size, 5))
                reportsJson.put(anrReports[i])

            ZoomTool.sendReports(
                "anr_reports",
                reportsJson,
                ReportsCallback(anrReports, 0)
            )
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(AnrUploader::class.java, e)
        }
    }
}
