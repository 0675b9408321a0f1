package statistics

/** The revenue reporter the application sets at start (Adjust). */
object AdRevenueTracker {
    lateinit var tracker: ReportApi
}
