// Stand-in for the Facebook SDK's exception analyzer (repackaged as app.report.ExceptionAnalyzer), which no registry here serves: it analyzes nothing.
package app.report

object ExceptionAnalyzer {
    @JvmStatic
    fun analyze(e: Throwable) {
    }
}
