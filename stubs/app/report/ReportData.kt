// Stand-in for the Facebook SDK's saved crash/ANR report (repackaged as app.report.ReportData), which no registry here serves: nothing is written to disk.
package app.report

import java.io.File

class ReportData {
    enum class Type { CrashReport }

    val timestamp: Long
    private val valid: Boolean

    constructor(e: Throwable, type: Type) {
        timestamp = System.currentTimeMillis() / 1000
        valid = true
    }

    constructor(reason: String?, stack: String) {
        timestamp = System.currentTimeMillis() / 1000
        valid = true
    }

    constructor(file: File) {
        timestamp = 0L
        valid = false
    }

    fun isValid(): Boolean = valid

    fun save() {
    }
}
