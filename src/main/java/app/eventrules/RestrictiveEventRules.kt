/*
 * Holds rules that map event names to restricted parameter keys and their string values, filled
 * from a JSON string in the settings object and read through key lookups. loadRules replaces both
 * the rule list and the set of event names marked for processing. getMatchedRuleType scans the
 * rules for one event and parameter key. Both methods return early while CrashGuard reports this
 * object as crashing, and pass non-Exception throwables to its handleThrowable.
 */
package app.eventrules

import android.util.Log
import com.facebook.e0_2
import com.facebook.internal.a1_2
import com.facebook.internal.y_2
import lang.beta.CrashGuard as BubbleTool
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

object RestrictiveEventRules {
    private val TAG = RestrictiveEventRules::class.java.canonicalName
    private val rules = ArrayList<Rule>()
    private val processEventNames = CopyOnWriteArraySet<String?>()
    var restrictiveEnabled = false

    /**
     * The first rule whose eventName equals the name and whose params contain the key wins. For a
     * rule "purchase" mapping "value" to "1", ("purchase", "value") gives "1" and ("purchase",
     * "other") gives null. A null eventName matches nothing.
     */
    fun getMatchedRuleType(eventName: String?, key: String?): String? {
        if (BubbleTool.isCrashing(this)) {
            return null
        }
        try {
            // Iterates a copy, so a loadRules call that clears and refills the list cannot disturb
            // the loop.
            for (rule in ArrayList(rules)) {
                if (rule != null && rule.eventName == eventName) {
                    for (restrictiveKey in rule.restrictiveParams.keys) {
                        if (key == restrictiveKey) {
                            return rule.restrictiveParams[restrictiveKey]
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.w(TAG, "getMatchedRuleType failed", e)
        } catch (t: Throwable) {
            BubbleTool.handleThrowable(this, t)
            return null
        }
        return null
    }

    fun loadRules() {
        if (BubbleTool.isCrashing(this)) {
            return
        }
        try {
            val appId = e0_2.b()
            // Missing settings, a missing rule string or an empty one returns without clearing
            // anything, so earlier rules stay in effect.
            val settings = y_2.k(appId, false) ?: return
            val rulesString = settings.o ?: return
            if (rulesString.isEmpty()) {
                return
            }
            val rules = JSONObject(rulesString)
            // Clearing happens only after the JSON parses, so a malformed string also keeps the
            // old rules; a failure later inside the loop leaves a partial set.
            RestrictiveEventRules.rules.clear()
            processEventNames.clear()
            val iter = rules.keys()
            while (iter.hasNext()) {
                val eventName = iter.next()
                val jsonObject = rules.getJSONObject(eventName) ?: continue
                val restrictiveParams =
                    jsonObject.optJSONObject("restrictive_param")
                val rule = Rule(eventName, HashMap())
                // Only events with a restrictive_param object become rules, while any event with a
                // process_event_name key is recorded whatever that key's value.
                if (restrictiveParams != null) {
                    rule.restrictiveParams = a1_2.j(restrictiveParams)
                    RestrictiveEventRules.rules.add(rule)
                }
                // Store event names flagged with "process_event_name"
                if (jsonObject.has("process_event_name")) {
                    processEventNames.add(eventName)
                }
            }
        } catch (e: Exception) {
        } catch (t: Throwable) {
            BubbleTool.handleThrowable(this, t)
        }
    }

    private class Rule(val eventName: String, var restrictiveParams: Map<String, String>)
}
