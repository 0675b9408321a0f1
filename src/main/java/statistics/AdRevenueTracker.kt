package statistics

/** The revenue reporter the application installs at start. */
object AdRevenueTracker {
    @JvmStatic
    lateinit var tracker: ReportApi
}
