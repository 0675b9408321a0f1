package resource

import android.content.res.Resources

/** The application's resources, over the same assets, metrics and configuration as [base]. */
@Suppress("DEPRECATION")
class ResourcesWrapper(base: Resources) : Resources(base.assets, base.displayMetrics, base.configuration)
