package exclusion

import com.evlavio.clean.lib.utils.GsonHolder
import prefs.PreferenceFiles

/** Packages the user chose to leave out of scans, kept as a JSON list in PreferenceFiles. */
object ExcludedApps {
    @JvmField
    val key = "key_excluded_apps"

    @JvmStatic
    fun loadExcluded(): MutableList<String> {
        val json = PreferenceFiles.getString(key, null)
        if (json.isNullOrEmpty()) return ArrayList()
        return try {
            GsonHolder.gson.fromJson(json, Array<String>::class.java).toMutableList()
        } catch (e: Exception) {
            ArrayList()
        }
    }

    @JvmStatic
    fun list(): List<String> = loadExcluded()
}
