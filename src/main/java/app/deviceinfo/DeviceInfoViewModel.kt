/*
 * Builds the device-information screen state. When a Load intent arrives, the view model reads
 * memory, storage, display, battery, chip, CPU and sensor data from Android system services and
 * helper utilities. Each reading becomes a DeviceKey row, and the rows are grouped under
 * HeaderItem section headers. The row list is paired with a DeviceInfo carrying the device name
 * and published as DeviceInfoState.Loaded, which replaces the Empty initial state. A lazily
 * created StringFormatter is shared by every load and supplies the log label and the sensor table.
 */
package app.deviceinfo

import android.app.ActivityManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.BatteryManager
import android.os.Build
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import app.device.intent.DeviceInfoIntent
import app.device.model.DeviceInfo
import app.device.model.DeviceKey
import app.device.model.Descriptor
import app.device.model.HeaderItem
import app.device.state.DeviceInfoState
import app.format.FileSizeFormatKt.formatSize
import app.format2.StringFormatter
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.filecleaner.util.BatteryUtil
import com.evlavio.clean.app.filecleaner.util.CpuInfo
import com.evlavio.clean.app.filecleaner.util.SystemPropertyReader
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.mvi.MviIntent
import com.evlavio.clean.lib.mvi.MviState
import com.evlavio.clean.lib.mvi.MviViewModel
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.lib.utils.StorageUtils
import com.evlavio.clean.mark.R
import java.util.Locale
import java.util.TreeMap
import kotlin.math.max
import kotlin.math.min

/**
 * MVI view model whose only state transition is Empty to Loaded. The transition is driven entirely
 * by handleAction.
 */
class DeviceInfoViewModel : MviViewModel() {
    @JvmField
    val infoLoader: Lazy<StringFormatter> = lazy { StringFormatter() }

    /**
     * The intent is cast to DeviceInfoIntent, so any other MviIntent type throws
     * ClassCastException. Only the Load branch calls setState.
     */
    override suspend fun handleAction(action: MviIntent) {
        (action as DeviceInfoIntent).let {
            when (action) {
                is DeviceInfoIntent.Load -> {
                    val formatter = infoLoader.value
                    // run builds the row list, then let turns it into Pair(DeviceInfo, rows). That
                    // pair is what DeviceInfoState.Loaded receives.
                    setState(DeviceInfoState.Loaded(run {
                        val context = action.context
                        // This string is passed as the format argument to every row label built
                        // with formatResString below.
                        val yes = context.resources.getString(R.string.dc)
                        // The third DeviceKey argument gives a row's place within its section: 0
                        // for the first row, 2 for the last and 1 for any row between.
                        ArrayList<Descriptor>().apply {
                            add(HeaderItem(R.string.db))
                            val activityManager =
                                context.getSystemService(StringDecoder.decode("", "")) as ActivityManager
                            val memoryInfo = ActivityManager.MemoryInfo()
                            activityManager.getMemoryInfo(memoryInfo)
                            val totalRam = memoryInfo.totalMem
                            // Used RAM is derived rather than read. For example, 8 GiB total with
                            // 3 GiB available gives 5 GiB used, shown against the 8 GiB total.
                            val usedRam = totalRam - memoryInfo.availMem
                            // The Logger.enabled check skips building the debug string entirely
                            // when logging is off.
                            if (Logger.enabled) Logger.logDebug(
                                formatter.label,
                                "${StringDecoder.decode("", "")}${formatSize(totalRam)}${StringDecoder.decode("", "")}${formatSize(usedRam)}"
                            )
                            add(
                                DeviceKey(
                                    StringFormatter.formatResString(context, R.string.dg, yes),
                                    StringFormatter.formatSizeRange(usedRam, totalRam),
                                    0
                                )
                            )
                            val totalStorage = StorageUtils.getTotalStorageSize()
                            // Used storage is computed as total minus available. For example, 128
                            // GB total with 40 GB free shows 88 GB used.
                            val freeStorage = StorageUtils.getAvailableStorageSize()
                            if (Logger.enabled) Logger.logDebug(
                                formatter.label,
                                "${StringDecoder.decode("", "")}${formatSize(totalStorage)}${StringDecoder.decode("", "")}${formatSize(totalStorage - freeStorage)}${StringDecoder.decode("", "")}"
                            )
                            add(
                                DeviceKey(
                                    StringFormatter.formatResString(context, R.string.dp, yes),
                                    StringFormatter.formatSizeRange(totalStorage - freeStorage, totalStorage),
                                    1
                                )
                            )
                            val windowManager =
                                context.getSystemService(StringDecoder.decode("", "")) as WindowManager
                            val displayMetrics = DisplayMetrics()
                            // getRealMetrics reports the full display size, without subtracting
                            // areas taken by system decorations.
                            windowManager.defaultDisplay.getRealMetrics(displayMetrics)
                            val realWidth = displayMetrics.widthPixels
                            val realHeight = displayMetrics.heightPixels
                            // Taking the min and max makes the value orientation-independent. A
                            // 2400 by 1080 landscape reading is still shown as 1080x2400.
                            val width = min(realWidth, realHeight)
                            val height = max(realWidth, realHeight)
                            if (Logger.enabled) Logger.logDebug(
                                formatter.label,
                                "${StringDecoder.decode("", "")}${width}${StringDecoder.decode("", "")}${height}"
                            )
                            add(
                                DeviceKey(
                                    StringFormatter.formatResString(context, R.string.dh, yes),
                                    "${width}x${height}",
                                    1
                                )
                            )
                            // Worked fallback: a charge counter of 2,500,000 (BatteryManager
                            // reports it in microampere-hours) becomes 2500 after dividing by
                            // 1000. At a 50 percent level it is then divided by 0.5, giving 5000.
                            val batteryPower = BatteryUtil.getBatteryPower()
                            // Falls back to the charge counter scaled by the current level when no capacity is known
                            val batteryCapacity = (if (batteryPower > 0.0) batteryPower else
                                (ContextHolder.getAppContext()
                                    .getSystemService(StringDecoder.decode("", "")) as BatteryManager).getIntProperty(
                                    BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER
                                ) / 1000.0 / (BatteryUtil.getBatteryLevel() / 100.0)).toInt()
                            if (Logger.enabled) Logger.logDebug(
                                formatter.label,
                                "${StringDecoder.decode("", "")}${batteryCapacity}${StringDecoder.decode("", "")}"
                            )
                            // When the capacity is not positive, the row is still added, but its
                            // value is an empty string.
                            add(
                                DeviceKey(
                                    StringFormatter.formatResString(context, R.string.d7, yes),
                                    if (batteryCapacity > 0) "${batteryCapacity}${StringDecoder.decode("", "")}" else "",
                                    2
                                )
                            )
                            add(HeaderItem(R.string.d9))
                            add(
                                DeviceKey(
                                    StringFormatter.formatResString(context, R.string.da, yes),
                                    run chip@{
                                        // For one brand, the hardware system property is used when
                                        // it is non-empty and differs from a decoded marker value.
                                        // Otherwise control falls through to the SoC lookup below.
                                        if (Build.BRAND == StringDecoder.decode("", "")) {
                                            val hardware = SystemPropertyReader.getSystemProperty(
                                                StringDecoder.decode("", "")
                                            ).trim()
                                            if (hardware.isNotEmpty() && StringDecoder.decode("", "") != hardware) return@chip hardware
                                        } else if (Build.BRAND == StringDecoder.decode("", "") && Build.MODEL == StringDecoder.decode("", "")) {
                                            return@chip StringDecoder.decode("", "")
                                        }
                                        val manufacturer =
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                                Build.SOC_MANUFACTURER.let {
                                                    if (StringDecoder.decode("", "") == it)
                                                        SystemPropertyReader.getSystemProperty(StringDecoder.decode("", ""))
                                                    else it
                                                }
                                            } else SystemPropertyReader.getSystemProperty(
                                                StringDecoder.decode("", "")
                                            )
                                        val socModel =
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                                Build.SOC_MODEL.let {
                                                    if (StringDecoder.decode("", "") == it)
                                                        SystemPropertyReader.getSystemProperty(StringDecoder.decode("", ""))
                                                    else it
                                                }
                                            } else SystemPropertyReader.getSystemProperty(
                                                StringDecoder.decode("", "")
                                            )
                                        // If either part equals the decoded marker, the chip value
                                        // is empty. Otherwise both parts are formatted together
                                        // and trimmed.
                                        if (StringDecoder.decode("", "") == manufacturer || StringDecoder.decode("", "") == socModel) ""
                                        else String.format(
                                            StringDecoder.decode("", ""),
                                            manufacturer,
                                            socModel
                                        ).trim()
                                    }, 0
                                )
                            )
                            add(
                                DeviceKey(
                                    StringFormatter.formatResString(context, R.string.d_, yes),
                                    CpuInfo.getCpuCoreCount().toString(),
                                    1
                                )
                            )
                            // The maximum frequency is divided by 1000 before formatting. For
                            // example, 2,840,000 becomes 2840.0. Locale.getDefault() makes the
                            // decimal separator follow the user's locale.
                            add(
                                DeviceKey(
                                    StringFormatter.formatResString(context, R.string.d8, yes),
                                    String.format(
                                        Locale.getDefault(),
                                        StringDecoder.decode("", ""),
                                        CpuInfo.getMaxCpuFrequency() / 1e3f
                                    ),
                                    1
                                )
                            )
                            // Build.CPU_ABI is shown as-is and closes the CPU section with
                            // position 2.
                            add(
                                DeviceKey(
                                    StringFormatter.formatResString(context, R.string.d6, yes),
                                    Build.CPU_ABI,
                                    2
                                )
                            )
                            add(HeaderItem(R.string.dl))
                            // All sensors are fetched once here. Each table entry below is then
                            // checked against this list.
                            val sensors =
                                (context.getSystemService(StringDecoder.decode("", "")) as SensorManager).getSensorList(
                                    Sensor.TYPE_ALL
                                )
                            if (Logger.enabled) Logger.logDebug(formatter.label, StringDecoder.decode("", "") + sensors)
                            // The unchecked cast means a formatter value that is not a TreeMap
                            // throws ClassCastException. Because it is a TreeMap, entries arrive
                            // in ascending key order, so rows follow that order. Each key is
                            // compared with Sensor.type, and each value is used as the label's
                            // string resource id.
                            @Suppress("UNCHECKED_CAST") val entryList: List<MutableMap.MutableEntry<Int, Int>> =
                                (formatter.lazyFormatter.value as TreeMap<Int, Int>).entries.toList()
                            // Position is 0 for index 0 and 2 for the last index. A table with a
                            // single entry gets 0, because the first check wins. An empty table
                            // adds no sensor rows, though the section header is already present.
                            entryList.forEachIndexed { index, (key, value) ->
                                val availableSensor = sensors.any { it.type == key }
                                add(
                                    DeviceKey(
                                        StringFormatter.formatResString(context, value, yes),
                                        context.getString(if (availableSensor) R.string.dj else R.string.dm),
                                        if (0 == index) 0 else if (entryList.lastIndex == index) 2 else 1
                                    )
                                )
                            }
                            // The debug line logs the whole assembled row list through its
                            // toString.
                            if (Logger.enabled) Logger.logDebug(formatter.label, "${StringDecoder.decode("", "")}${this}")
                        }
                    }.let {
                        val brand = Build.BRAND
                        // Certain brands take their marketing name from a system property instead
                        // of Build.MODEL.
                        var modelName = when (brand) {
                            SystemPropertyReader.MARKET_NAME_BRAND, SystemPropertyReader.SECOND_MARKET_NAME_BRAND ->
                                SystemPropertyReader.getSystemProperty(SystemPropertyReader.MARKET_NAME_PROPERTY)
                            SystemPropertyReader.ALT_MARKET_NAME_BRAND ->
                                SystemPropertyReader.getSystemProperty(SystemPropertyReader.ALT_MARKET_NAME_PROPERTY)
                            else -> Build.MODEL
                        }
                        // An empty property, or one equal to SystemPropertyReader.emptyValue,
                        // falls back to Build.MODEL.
                        if (TextUtils.isEmpty(modelName) || SystemPropertyReader.emptyValue == modelName) {
                            modelName = Build.MODEL
                        }
                        // The brand is prefixed only when the model name does not already contain it
                        val brandPrefix = if (!modelName.contains(brand)) brand else ""
                        // The predicate trim removes every character at or below the space
                        // character from both ends of the formatted name, not only ordinary
                        // spaces.
                        val deviceName = String.format(StringDecoder.decode("", ""), brandPrefix, modelName)
                            .trim { it <= ' ' }
                        Pair(DeviceInfo(deviceName, 2), it)
                    }))
                }
            }
        }
    }

    /**
     * The screen starts in DeviceInfoState.Empty until a Load intent completes.
     */
    override fun initialState(): MviState = DeviceInfoState.Empty
}
