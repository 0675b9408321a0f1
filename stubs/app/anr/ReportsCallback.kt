// Stand-in for the Facebook SDK's callback of a report upload (repackaged as app.anr.ReportsCallback; kind 0 ANR, 1 crash), which no registry here serves.
package app.anr

import app.report.ReportData

class ReportsCallback(private val reports: List<ReportData>, private val kind: Int)
