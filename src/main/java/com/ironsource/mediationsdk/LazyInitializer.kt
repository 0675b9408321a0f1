package com.ironsource.mediationsdk

import android.hardware.Sensor
import com.evlavio.clean.app.ads.AdPlacements
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.mark.R
import java.util.TreeMap

/** The app's lazy initializers, one per [kind]. */
class LazyInitializer<T>(private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        val res = ContextHolder.getAppContext().resources
        return when (kind) {
            // GridSpacingAdapter: cell spacing, first rows' content and cell top margins, rows that get them
            10 -> res.getDimensionPixelSize(R.dimen.tool_grid_spacing)
            11 -> res.getDimensionPixelSize(R.dimen.tool_grid_header_top)
            12 -> res.getDimensionPixelSize(R.dimen.tool_grid_item_top)
            13 -> res.getInteger(R.integer.tool_grid_top_rows)
            // StringFormatter: the sensors the device info page lists, by sensor type, with their names
            1 -> TreeMap<Int, Int>().apply {
                put(Sensor.TYPE_ACCELEROMETER, R.string.sensor_accelerometer)
                put(Sensor.TYPE_GYROSCOPE, R.string.sensor_gyroscope)
                put(Sensor.TYPE_MAGNETIC_FIELD, R.string.sensor_magnetic)
                put(Sensor.TYPE_LIGHT, R.string.sensor_light)
                put(Sensor.TYPE_PROXIMITY, R.string.sensor_proximity)
            }
            // AppProcessStopAdActivity: the interstitial of the running-apps screen
            7 -> AdPlacements.interstitialSlot23
            else -> throw IllegalArgumentException("kind $kind")
        } as T
    }
}
