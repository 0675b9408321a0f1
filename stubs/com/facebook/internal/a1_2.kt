// Stand-in for the Facebook SDK's utility class (com.facebook.internal.a1_2), which no registry here serves: data processing is not restricted.
package com.facebook.internal

import org.json.JSONObject

object a1_2 {
    @JvmStatic
    fun y(): Boolean = false

    @JvmStatic
    fun j(json: JSONObject): Map<String, String> {
        val map = HashMap<String, String>()
        for (key in json.keys()) {
            map[key] = json.optString(key)
        }
        return map
    }
}
