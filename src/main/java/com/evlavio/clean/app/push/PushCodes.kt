/*
 * Holds decoded push key strings: a prefix and suffix, two allow-lists, three fixed key groups and
 * a map from key to numeric code. Every value is computed once when the object is first used, so
 * the allow-lists reflect FeatureConfig only as it stood at that moment. codeOf reads codeMap and
 * returns 0 for any unknown key.
 */
package com.evlavio.clean.app.push

import app.feature.FeatureConfig

object PushCodes {

    /**
     * Decoded once when the object is initialized; later reads of the field do not call the
     * decoder again.
     */
    @JvmField
    val keyPrefix = com.evlavio.clean.app.PushStringDecoder.decode("", "")
    @JvmField
    val keySuffix = com.evlavio.clean.app.PushStringDecoder.decode("", "")

    /**
     * Keeps only the keys that FeatureConfig reports as enabled, in their listed order; the result
     * is a new ArrayList, empty when none are enabled.
     */
    @JvmField
    val allowedKeys = listOf(
        com.evlavio.clean.app.PushStringDecoder.decode("", ""),
        com.evlavio.clean.app.PushStringDecoder.decode("", ""),
        com.evlavio.clean.app.PushStringDecoder.decode("", ""),
        com.evlavio.clean.app.PushStringDecoder.decode("", ""),
        com.evlavio.clean.app.PushStringDecoder.decode("", ""),
        com.evlavio.clean.app.PushStringDecoder.decode("", ""),
        com.evlavio.clean.app.PushStringDecoder.decode("", ""),
        com.evlavio.clean.app.PushStringDecoder.decode("", ""),
        com.evlavio.clean.app.PushStringDecoder.decode("", ""),
        com.evlavio.clean.app.PushStringDecoder.decode("", ""),
        com.evlavio.clean.app.PushStringDecoder.decode("", ""),
        com.evlavio.clean.app.PushStringDecoder.decode("", ""),
        com.evlavio.clean.app.PushStringDecoder.decode("", "")
    ).filterTo(ArrayList()) {
        FeatureConfig.isFeatureEnabled(it)
    }

    /**
     * Filtered the same way as allowedKeys, with the same feature check, during the same one-time
     * initialization.
     */
    @JvmField
    val allowedKeysExtra = listOf(
        com.evlavio.clean.app.PushStringDecoder.decode("", ""),
        com.evlavio.clean.app.PushStringDecoder.decode("", ""),
        com.evlavio.clean.app.PushStringDecoder.decode("", ""),
        com.evlavio.clean.app.PushStringDecoder.decode("", ""),
        com.evlavio.clean.app.PushStringDecoder.decode("", ""),
        com.evlavio.clean.app.PushStringDecoder.decode("", ""),
        com.evlavio.clean.app.PushStringDecoder.decode("", ""),
        com.evlavio.clean.app.PushStringDecoder.decode("", ""),
        com.evlavio.clean.app.PushStringDecoder.decode("", "")
    ).filterTo(ArrayList()) {
        FeatureConfig.isFeatureEnabled(it)
    }

    /**
     * Unlike the allow-lists, the three group lists are not filtered by FeatureConfig.
     */
    @JvmField
    val group1Keys = listOf(
        com.evlavio.clean.app.PushStringDecoder.decode("", ""),
        com.evlavio.clean.app.PushStringDecoder.decode("", ""),
        com.evlavio.clean.app.PushStringDecoder.decode("", "")
    )

    @JvmField
    val group2Keys = listOf(
        com.evlavio.clean.app.PushStringDecoder.decode("", ""),
        com.evlavio.clean.app.PushStringDecoder.decode("", ""),
        com.evlavio.clean.app.PushStringDecoder.decode("", "")
    )

    @JvmField
    val group3Keys = listOf(
        com.evlavio.clean.app.PushStringDecoder.decode("", ""),
        com.evlavio.clean.app.PushStringDecoder.decode("", ""),
        com.evlavio.clean.app.PushStringDecoder.decode("", "")
    )

    /**
     * Insertion order is kept; if two decoded keys were equal, the later pair would replace the
     * earlier one in the map.
     */
    @JvmField
    val codeMap = mapOf(
        com.evlavio.clean.app.PushStringDecoder.decode("", "") to 11001,
        com.evlavio.clean.app.PushStringDecoder.decode("", "") to 11006,
        com.evlavio.clean.app.PushStringDecoder.decode("", "") to 11007,
        com.evlavio.clean.app.PushStringDecoder.decode("", "") to 11008,
        com.evlavio.clean.app.PushStringDecoder.decode("", "") to 22002,
        com.evlavio.clean.app.PushStringDecoder.decode("", "") to 22003,
        com.evlavio.clean.app.PushStringDecoder.decode("", "") to 22007,
        com.evlavio.clean.app.PushStringDecoder.decode("", "") to 11009,
        com.evlavio.clean.app.PushStringDecoder.decode("", "") to 11011,
        com.evlavio.clean.app.PushStringDecoder.decode("", "") to 11010,
        com.evlavio.clean.app.PushStringDecoder.decode("", "") to 11012,
        com.evlavio.clean.app.PushStringDecoder.decode("", "") to 11013,
        com.evlavio.clean.app.PushStringDecoder.decode("", "") to 11003
    )

    fun codeOf(key: String): Int {
        // A key absent from codeMap yields 0; since every mapped code here is nonzero, a 0 result
        // always means the key was not found.
        return codeMap[key] ?: 0
    }
}
