/*
 * Collects battery figures and posts them as one BatteryItem to the view model's mutableState, so
 * observers receive it on the main thread. It is shaped as a suspend function of a CoroutineScope
 * so it can be launched directly, and invoke simply runs refresh. Capacity comes from
 * BatteryUtil.getBatteryPower when positive, otherwise from BatteryManager property 1 (charge
 * counter, microampere-hours) scaled by the level percentage. The charge-in-µAh figure feeds a
 * time estimate. Status, health, plug, temperature, voltage and technology come from the cached
 * battery intent, with fixed defaults when it is null.
 */
package com.evlavio.clean.app.battery

import android.os.BatteryManager
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.filecleaner.util.BatteryUtil
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.ContextHolder
import kotlin.coroutines.Continuation
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope

class BatteryInfoRefresher internal constructor(
    private val viewModel: BatteryViewModel,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = refresh()

    fun refresh() {
        val batteryManager =
            ContextHolder.getAppContext().getSystemService(StringDecoder.decode("", "")) as BatteryManager
        val batteryPower: Double = BatteryUtil.getBatteryPower()
        val intProperty = batteryManager.getIntProperty(1)
        // takeIf drops zero, negative and NaN power. Fallback example: counter 2,000,000 µAh at
        // level 50 gives 2000 / 0.5 = 4000.
        val max = (batteryPower
            .takeIf { it > 0.0 }
            ?: ((intProperty / 1000.0) / (BatteryUtil.getBatteryLevel() / 100.0))).toInt()
        // Converts power and level into the counter's scale. Example: level 50, power 4000 gives
        // 2000, times 1000 = 2,000,000.
        val max2 =
            1000 * (((BatteryUtil.getBatteryLevel() * batteryPower) / 100.0f)
                .toInt())
        // Takes the larger of the counter reading and the derived value, floored at 0 so a
        // negative reading never yields a time.
        val max3: Int = maxOf(maxOf(intProperty, max2), 0)
        // Rough time estimate; -1 when no charge is known
        val remainingTime = if (max3 > 0) (max3.toDouble() / 400000 * 60).toInt() else -1
        Logger.logDebug(
            BatteryViewModel.TAG,
            StringDecoder.decode("", "") + intProperty,
            StringDecoder.decode("", "") + max2
        )
        // Every extra is read through a fresh getBatteryIntent call. A null intent yields 0, 1, 1,
        // 0, 0 and an empty technology string.
        viewModel.mutableState.postValue(
            BatteryItem(
                BatteryUtil.getBatteryIntent()?.getIntExtra(
                    StringDecoder.decode("", ""),
                    0
                ) ?: 0, BatteryUtil.getBatteryIntent()?.getIntExtra(
                    StringDecoder.decode("", ""),
                    1
                ) ?: 1, BatteryUtil.getBatteryIntent()?.getIntExtra(
                    StringDecoder.decode("", ""),
                    1
                ) ?: 1, (((BatteryUtil.getBatteryIntent()?.getIntExtra(
                    StringDecoder.decode("", ""),
                    0
                )
                    ?: 0) / 10.0f).toInt()), ((BatteryUtil.getBatteryIntent()?.getIntExtra(
                    StringDecoder.decode("", ""),
                    0
                ) ?: 0)
                    .let {
                        // Divides by 1000 until the magnitude is at most 5500, e.g. 4,200,000
                        // becomes 4200 while 3800 is left as is.
                        var voltage = it
                        while (abs(voltage) > 5500) {
                            voltage /= 1000
                        }
                        voltage
                    }), BatteryUtil.getBatteryIntent()
                    ?.getStringExtra(StringDecoder.decode("", "")) ?: "", max, remainingTime
            )
        )
    }
}
