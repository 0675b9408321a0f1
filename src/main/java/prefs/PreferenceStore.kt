package prefs

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A named preferences file whose values are declared as delegated properties; stored in the
 * same files as [PreferenceFiles].
 */
open class PreferenceStore(val name: String) {

    val sharedPreferences: SharedPreferences
        get() = PreferenceFiles.getPreferences(name)

    private fun <T> property(key: String?, read: SharedPreferences.(String) -> T, write: SharedPreferences.Editor.(String, T) -> Unit) =
        object : ReadWriteProperty<Any?, T> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): T = sharedPreferences.read(key ?: property.name)
            override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) =
                sharedPreferences.edit().apply { write(key ?: property.name, value) }.apply()
        }

    fun intPreference(defaultValue: Int, key: String? = null) = property(key, { getInt(it, defaultValue) }, { k, v -> putInt(k, v) })

    fun longPreference(defaultValue: Long, key: String? = null) = property(key, { getLong(it, defaultValue) }, { k, v -> putLong(k, v) })

    fun stringPreference(defaultValue: String, key: String? = null) =
        property(key, { getString(it, defaultValue) ?: defaultValue }, { k, v -> putString(k, v) })

    fun preference(key: String? = null) = property<String?>(key, { getString(it, null) }, { k, v -> putString(k, v) })

    fun intProperty(defaultValue: Int) = intPreference(defaultValue)

    fun stringProperty(defaultValue: String) = stringPreference(defaultValue)

    fun booleanProperty(defaultValue: Boolean) = property(null, { getBoolean(it, defaultValue) }, { k, v -> putBoolean(k, v) })

}
