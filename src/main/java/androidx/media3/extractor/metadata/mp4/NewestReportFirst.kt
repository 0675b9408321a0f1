package androidx.media3.extractor.metadata.mp4

import app.report.ReportData

/** Orders saved reports newest first (kind 2: ANR reports, kind 3: crash reports). */
class NewestReportFirst(@JvmField val kind: Int) : Comparator<ReportData> {
    override fun compare(a: ReportData, b: ReportData): Int = b.timestamp.compareTo(a.timestamp)
}
