/*
 * Holds app settings as delegated properties on a PreferenceStore, each with a default value and a
 * key from StringDecoder. The page-list default is built from a string-array resource as a JSON
 * array string, which PageLoader parses. lastPageIndex keeps the rotation position that PageLoader
 * writes back.
 */
package app.config

import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.mark.R
import org.json.JSONArray
import prefs.PreferenceStore

/**
 * 应用配置管理类
 */
object AppConfig : PreferenceStore(StringDecoder.decode("", "")) {

    val cacheSizeLimit by intPreference(8, StringDecoder.decode("", ""))

    val maxRetries by intPreference(8, StringDecoder.decode("", ""))

    val pageSize by intPreference(12, StringDecoder.decode("", ""))

    val cacheTimeoutSeconds by intPreference(3600, StringDecoder.decode("", ""))

    // 默认页面列表（JSON格式）
    val defaultUrls by stringPreference(getDefaultUrls(), StringDecoder.decode("", ""))

    // 页面初始化最后索引（用于轮询）
    var lastPageIndex by intPreference(-1, StringDecoder.decode("", ""))

    // 推荐页上次弹出的时间
    var lastPopupTime by longPreference(0L, StringDecoder.decode("", ""))

    val userAgent by preference(StringDecoder.decode("", ""))

    /**
     * 获取默认页面数组（JSON格式）
     */
    @JvmName("readDefaultUrls") fun getDefaultUrls(): String {
        // Resource ids are ints, so array holds the id of the string array, not its entries.
        val array = R.array.p
        val context = ContextHolder.getAppContext()
        // The entries are read through the context returned by ContextHolder, so that holder must
        // already supply a context when this default is first built.
        val urls = context.resources.getStringArray(array)
        val jsonArray = JSONArray()
        // 添加失败时保留已添加的部分
        runCatching {
            urls.forEach { url ->
                jsonArray.put(url)
            }
        }
        // Serializing to a JSON string lets the whole list be stored as one string preference; an
        // empty resource array yields "[]".
        return jsonArray.toString()
    }
}
