package prefs

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A named preferences file whose values are declared as delegated properties; its companion is the
 * static store under this name (the same files as [PreferenceStore2]).
 */
open class PreferenceStore(val name: String) {

    val sharedPreferences: SharedPreferences
        get() = PreferenceStore2.getPreferences(name)

    private fun <T> property(key: String?, read: SharedPreferences.(String) -> T, write: SharedPreferences.Editor.(String, T) -> Unit) =
        object : ReadWriteProperty<Any?, T> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): T = sharedPreferences.read(key ?: property.name)
            override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) =
                sharedPreferences.edit().apply { write(key ?: property.name, value) }.apply()
        }

    fun intPreference(defaultValue: Int, key: String? = null) = property(key, { getInt(it, defaultValue) }, { k, v -> putInt(k, v) })

    fun stringPreference(defaultValue: String, key: String? = null) =
        property(key, { getString(it, defaultValue) ?: defaultValue }, { k, v -> putString(k, v) })

    fun preference(key: String? = null) = property<String?>(key, { getString(it, null) }, { k, v -> putString(k, v) })

    fun intProperty(defaultValue: Int) = intPreference(defaultValue)

    fun stringProperty(defaultValue: String) = stringPreference(defaultValue)

    fun booleanProperty(defaultValue: Boolean) = property(null, { getBoolean(it, defaultValue) }, { k, v -> putBoolean(k, v) })

    companion object {
        @JvmStatic
        fun getSharedPreferences(name: String?): SharedPreferences = PreferenceStore2.getPreferences(name)

        @JvmStatic
        fun getInt(defaultValue: Int, key: String, group: String?): Int = PreferenceStore2.getInt(defaultValue, key, group)

        @JvmStatic
        fun read(defaultValue: Int, key: String, group: String?): Int = getInt(defaultValue, key, group)

        @JvmStatic
        fun putInt(value: Int, key: String, group: String?) = PreferenceStore2.putInt(value, key, group)

        @JvmStatic
        fun getLong(key: String, group: String?, defaultValue: Long): Long = PreferenceStore2.getLong(key, group, defaultValue)

        @JvmStatic
        fun putLong(key: String, group: String?, value: Long) = PreferenceStore2.putLong(key, group, value)

        @JvmStatic
        fun getBoolean(key: String, group: String?, defaultValue: Boolean): Boolean = PreferenceStore2.getBoolean(key, group, defaultValue)

        @JvmStatic
        fun putBoolean(key: String, group: String?, value: Boolean) = PreferenceStore2.putBoolean(key, group, value)

        /** Stores [value] and hands it back. */
        @JvmStatic
        fun storeBoolean(key: String, group: String?, value: Boolean): Boolean = value.also { putBoolean(key, group, it) }
    }
}
