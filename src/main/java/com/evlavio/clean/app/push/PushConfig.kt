/*
 * Stores push-notification settings in one named SharedPreferences file and reads them back with
 * fixed defaults. applyRemoteConfig copies fields from a nested JSON object into that file,
 * refreshes CyclicStringList from the channel list, and writes one text value into a separate
 * preference file for each allowed key. The list getters parse stored JSON-array strings and keep
 * only entries found in PushCodes.allowedKeys. isEnabled and updateStatus pass a stored integer to
 * AppUtils.isAppAllowed, and buildTimeSummary turns the timing values into a readable string.
 */
package com.evlavio.clean.app.push

import android.content.SharedPreferences
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.lib.utils.AppUtils
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.milliseconds
import logging.LogManager
import prefs.PreferenceFiles as PreferenceStore

object PushConfig {
    object DefaultValues {
        const val ZERO = 0
    }

    /**
     * Each constant names both the stored preference key and the JSON field that applyRemoteConfig
     * reads for it.
     */
    val prefsName = StringDecoder.decode(
        "",
        ""
    )
    val intervalKey = StringDecoder.decode(
        "",
        ""
    )
    val delayKey = StringDecoder.decode(
        "",
        ""
    )
    val cooldownKey = StringDecoder.decode(
        "",
        ""
    )
    val limitKey = StringDecoder.decode(
        "",
        ""
    )
    val channelsKey = StringDecoder.decode(
        "",
        ""
    )
    val lastShownKey = StringDecoder.decode(
        "",
        ""
    )
    val listKey = StringDecoder.decode(
        "",
        ""
    )
    val countKey = StringDecoder.decode(
        "",
        ""
    )


    fun getPrefs(): SharedPreferences =
        PreferenceStore.getSharedPreferences(prefsName)

    /**
     * Each lang gets its own preference file, named by a decoded prefix followed by lang.
     */
    fun getPrefsFor(lang: String): SharedPreferences =
        PreferenceStore.getSharedPreferences(
            StringDecoder.decode("", "") + lang
        )

    fun getChannelList(): ArrayList<String> {
        val raw = getPrefs().getString(channelsKey, "")!!
        // A missing or malformed stored value makes JSONArray throw, and runCatching turns that
        // into an empty array.
        val arr = runCatching { JSONArray(raw) }.getOrElse { JSONArray() }
        val list = ArrayList<String>(arr.length())
        for (i in 0 until arr.length()) {
            list.add(arr.optString(i, ""))
        }
        // Entries outside allowedKeys are dropped; if none remain, ifEmpty returns the
        // allowedKeysExtra object itself rather than a copy.
        return list
            .filterTo(ArrayList()) { PushCodes.allowedKeys.contains(it) }
            .ifEmpty { PushCodes.allowedKeysExtra }
    }

    fun getListItems(): List<String> {
        val raw = getPrefs().getString(listKey, "")!!
        val arr = runCatching { JSONArray(raw) }.getOrElse { JSONArray() }
        val list = ArrayList<String>(arr.length())
        for (i in 0 until arr.length()) {
            list.add(arr.optString(i, ""))
        }
        // Same parsing as getChannelList, but the fallback for an empty result is group1Keys.
        return list
            .filter { PushCodes.allowedKeys.contains(it) }
            .ifEmpty { PushCodes.group1Keys }
    }

    fun buildTimeSummary(): String {
        val now = System.currentTimeMillis()
        // Delay, interval and cooldown are stored in seconds and converted to milliseconds; the
        // defaults are 0 s, 1200 s (20 minutes) and 3600 s (one hour).
        val delay =
            TimeUnit.SECONDS.toMillis(getPrefs().getLong(delayKey, DefaultValues.ZERO.toLong()))
        val interval =
            TimeUnit.SECONDS.toMillis(getPrefs().getLong(intervalKey, 1200L))
        val cooldown =
            TimeUnit.SECONDS.toMillis(getPrefs().getLong(cooldownKey, 3600L))
        // lastShown is read as milliseconds because it is subtracted from currentTimeMillis
        // directly; with the default 0, the elapsed part covers the whole epoch time.
        val lastShown = getPrefs().getLong(lastShownKey, DefaultValues.ZERO.toLong())
        val notify = delay

        return buildString {
            append(StringDecoder.decode("", ""))
            // Duration.toString prints compact units, so the default interval appears as 20m and
            // the default cooldown as 1h.
            append(
                interval.milliseconds.toString()
            )
            append(StringDecoder.decode("", ""))
            append(StringDecoder.decode("", ""))
            append(
                cooldown.milliseconds.toString()
            )
            append(StringDecoder.decode("", ""))
            append(StringDecoder.decode("", ""))
            append((now - lastShown).milliseconds.toString())
            append(StringDecoder.decode("", ""))
            append(StringDecoder.decode("", ""))
            append(
                notify.milliseconds.toString()
            )
            append(StringDecoder.decode("", ""))
        }
    }

    fun updateStatus(): Boolean {
        val key = StringDecoder.decode("", "")
        val child = StringDecoder.decode("", "")

        // The integer defaults to 8 when nothing is stored.
        val currentLang = PreferenceStore.getInt(8, child, null)

        val verdict = AppUtils.isAppAllowed(currentLang, StringDecoder.decode("", ""))
        LogManager.sayResult(
            StringDecoder.decode("", "") + StringDecoder.decode("", ""),
            verdict
        )
        return PreferenceStore.storeBoolean(key, prefsName, verdict)
    }

    fun applyRemoteConfig(json: JSONObject) {
        val s = StringDecoder.decode("", "")
        // Without the nested object, nothing is written and CyclicStringList keeps its current
        // items.
        val obj = json.optJSONObject(s) ?: return

        val p = getPrefs()
        val editor = p.edit()
        editor.apply {
            // Each field falls back to the same default that the getters use, so a field absent
            // from the JSON overwrites any earlier value with that default instead of keeping it.
            putLong(
                intervalKey,
                obj.optLong(
                    intervalKey,
                    1200L
                )
            )
            putLong(
                delayKey,
                obj.optLong(
                    delayKey,
                    DefaultValues.ZERO.toLong()
                )
            )
            putLong(
                cooldownKey,
                obj.optLong(
                    cooldownKey,
                    3600L
                )
            )
            putInt(
                limitKey,
                obj.optInt(
                    limitKey,
                    8
                )
            )
            putString(
                channelsKey,
                obj.optString(
                    channelsKey,
                    ""
                )
            )
            putString(
                listKey,
                obj.optString(
                    listKey,
                    ""
                )
            )
            putInt(
                countKey,
                obj.optInt(
                    countKey,
                    8
                )
            )
            // SharedPreferences.apply updates the in-memory values at once, so getChannelList on
            // the next line already sees the new channel string.
            apply()
            // The start position becomes the index of the given value in the new list, or 0 when
            // it is not there.
            CyclicStringList.updateItems("", getChannelList())
        }

        // Each allowed key reads a top-level field named by the key plus a suffix; a missing field
        // stores an empty string, which replaces the earlier text.
        PushCodes.allowedKeys.forEach { lang ->
            val txt = json.optString(
                lang + StringDecoder.decode("", ""),
                ""
            )
            val langPrefs = getPrefsFor(lang)
            langPrefs.edit().putString(
                StringDecoder.decode(
                    "",
                    ""
                ), txt
            ).apply()
        }
    }

    fun isEnabled(): Boolean {
        val prefs = getPrefs()
        // The default of 8 matches the default that applyRemoteConfig writes for countKey.
        val flag = prefs.getInt(countKey, 8)
        return AppUtils.isAppAllowed(
            flag,
            StringDecoder.decode("", "")
        )
    }
}
