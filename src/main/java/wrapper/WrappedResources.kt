package wrapper

import android.content.res.Resources

/** The activity's resources, handed out through one wrapper. */
@Suppress("DEPRECATION")
class WrappedResources(base: Resources) : Resources(base.assets, base.displayMetrics, base.configuration)
