// Stand-in for the Facebook SDK's report file filters (repackaged as app.report.ReportFileFilter; kind 0 crash, 2 ANR), which no registry here serves.
package app.report

import java.io.File
import java.io.FilenameFilter

class ReportFileFilter(private val kind: Int) : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean = false
}
