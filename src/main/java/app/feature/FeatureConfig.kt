/*
 * Builds the app's feature lists from a JSON configuration, with filtered resource arrays as the
 * fallback. The object's init block reads the stored JSON and hands it to parseConfig; if anything
 * fails, config is filled from loadDefaults instead. parseConfig saves the JSON it is given before
 * parsing it, then fills config, so a later start reuses it. Every string list, from JSON or
 * resources, is filtered through isFeatureEnabled, while counts are built separately from an order
 * array or parsed integers.
 */
package app.feature

import app.cards.ToolListLoader
import app.clean.ListBundle
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.mark.R
import org.json.JSONException
import org.json.JSONObject
import prefs.PreferenceFiles

object FeatureConfig {

    /**
     * Passed to PreferenceFiles.putString each time parseConfig saves a configuration.
     */
    @JvmField
    val storageKey = StringDecoder.decode(s = "", encryptedInput = "")
    /**
     * Every path through init that completes assigns this, so reading it after the object is
     * initialised will not throw for being uninitialised.
     */
    lateinit var config: ListBundle

    init {
        val raw = PreferenceFiles.getString(StringDecoder.decode(s = "", encryptedInput = ""), null)
        // JSONObject(raw) throws when nothing was stored or the text is not valid JSON, and
        // parseConfig may throw on bad array entries; the catch handles all of these with
        // defaults.
        try {
            parseConfig(JSONObject(raw))
        } catch (e: Exception) {
            config = loadDefaults().also {
                Logger.logDebug(
                    StringDecoder.decode(s = "", encryptedInput = ""),
                    StringDecoder.decode(s = "", encryptedInput = "")
                )
            }
        }
    }

    @Throws(JSONException::class)
    fun parseConfig(json: JSONObject?) {
        // Runs before the null check, so a null argument saves an empty string.
        PreferenceFiles.putString(json?.toString().orEmpty(), storageKey, null)
        if (json == null) {
            config = loadDefaults().also {
                Logger.logDebug(
                    StringDecoder.decode(s = "", encryptedInput = ""),
                    StringDecoder.decode(s = "", encryptedInput = "")
                )
            }
            return
        }

        // A missing or non-array entry gives an empty list, so counts will also be empty.
        val order = json.optJSONArray(StringDecoder.decode(s = "", encryptedInput = ""))
            ?.let { arr -> List(arr.length()) { arr.getString(it) } }
            .orEmpty()

        // Maps a name from the order array to a ToolListLoader value; the order of pairs here does
        // not matter because order drives the lookup.
        val iconMap = ToolListLoader.let { loader ->
            mapOf(
                StringDecoder.decode(s = "", encryptedInput = "") to loader.stepOne,
                StringDecoder.decode(s = "", encryptedInput = "") to loader.stepTwo,
                StringDecoder.decode(s = "", encryptedInput = "") to loader.stepThree,
                StringDecoder.decode(s = "", encryptedInput = "") to loader.stepFive,
                StringDecoder.decode(s = "", encryptedInput = "") to loader.stepSix,
                StringDecoder.decode(s = "", encryptedInput = "") to loader.stepSeven,
                StringDecoder.decode(s = "", encryptedInput = "") to loader.stepEight,
                StringDecoder.decode(s = "", encryptedInput = "") to loader.stepNine,
                StringDecoder.decode(s = "", encryptedInput = "") to loader.stepTen,
                StringDecoder.decode(s = "", encryptedInput = "") to loader.stepFour
            )
        }

        config = ListBundle(
            titles = json.readEnabledList(StringDecoder.decode(s = "", encryptedInput = "")),
            subtitles = json.readEnabledList(StringDecoder.decode(s = "", encryptedInput = "")),
            counts = order.mapNotNull(iconMap::get),
            paths = json.readEnabledList(StringDecoder.decode(s = "", encryptedInput = "")),
            urls = json.readEnabledList(StringDecoder.decode(s = "", encryptedInput = "")),
            labels = json.readEnabledList(StringDecoder.decode(s = "", encryptedInput = "")),
            icons = json.readEnabledList(StringDecoder.decode(s = "", encryptedInput = "")),
            colors = json.readEnabledList(StringDecoder.decode(s = "", encryptedInput = "")),
            keywords = json.readEnabledList(StringDecoder.decode(s = "", encryptedInput = "")),
            tags = json.readEnabledList(StringDecoder.decode(s = "", encryptedInput = "")),
            hosts = json.readEnabledList(StringDecoder.decode(s = "", encryptedInput = "")),
            extras = json.readEnabledList(StringDecoder.decode(s = "", encryptedInput = ""))
        )

        Logger.logDebug(
            StringDecoder.decode(s = "", encryptedInput = ""),
            StringDecoder.decode(s = "", encryptedInput = "") + json
        )
    }

    /**
     * A missing key or a non-array value gives an empty list, while getString failing on an
     * element throws to the caller.
     */
    @Throws(JSONException::class)
    private fun JSONObject.readEnabledList(key: String): List<String> {
        return optJSONArray(key)?.let { arr ->
            List(arr.length()) { arr.getString(it) }
        }?.filter { it.isNotEmpty() && isFeatureEnabled(it) } ?: emptyList()
    }

    /**
     * Only the first list uses flip = false, so it alone can return false; the other three always
     * pass. For example, "calculator" is disabled, while "antivirus" passes the first check and
     * then its own, so it is enabled.
     */
    fun isFeatureEnabled(feature: String): Boolean {
        val conditions = listOf(
            isListed(feature, listOf("", "", "unit_converter", "led_light", "flashlight", "calculator"), flip = false),
            isListed(feature, listOf("antivirus"), flip = true),
            isListed(
                feature,
                listOf("battery_info", "app_uninstall", "empty_folder_clean", "app_process", "device_info", "permission_manager"),
                flip = true
            ),
            isListed(feature, listOf(StringDecoder.decode(s = "", encryptedInput = "")), flip = true)
        )
        // all evaluates in order and stops at the first false, but every isListed call has already
        // run while the list was built.
        return conditions.all { it }
    }

    // A feature absent from the list passes; a listed one passes only when flip is set.
    private fun isListed(feature: String, list: List<String>, flip: Boolean): Boolean {
        val found = list.any { it == feature }
        return if (!found) {
            true
        } else {
            // A warning is logged only when a listed feature is rejected.
            if (!flip) Logger.warn(StringDecoder.decode(s = "", encryptedInput = ""), StringBuilder().append(feature).append(StringDecoder.decode(s = "", encryptedInput = "")).toString())
            flip
        }
    }

    private fun loadDefaults(): ListBundle {
        val res = ContextHolder.getAppContext().resources
        return ListBundle(
            titles = res.getStringArray(R.array.f).toList().filter { isFeatureEnabled(it) },
            subtitles = res.getStringArray(R.array.g).toList().filter { isFeatureEnabled(it) },
            counts = res.getStringArray(R.array.n).map(String::toInt),
            paths = res.getStringArray(R.array.l).toList().filter { isFeatureEnabled(it) },
            urls = res.getStringArray(R.array.d).toList().filter { isFeatureEnabled(it) },
            labels = res.getStringArray(R.array.h).toList().filter { isFeatureEnabled(it) },
            icons = res.getStringArray(R.array.o).toList().filter { isFeatureEnabled(it) },
            colors = res.getStringArray(R.array.e).toList().filter { isFeatureEnabled(it) },
            keywords = res.getStringArray(R.array.k).toList().filter { isFeatureEnabled(it) },
            tags = res.getStringArray(R.array.i).toList().filter { isFeatureEnabled(it) },
            hosts = res.getStringArray(R.array.c).toList().filter { isFeatureEnabled(it) },
            extras = res.getStringArray(R.array.m).toList().filter { isFeatureEnabled(it) }
        )
    }
}
