/*
 * Chooses which action page to show for an activity. It reads the JSON page list from AppConfig,
 * keeps the names FeatureConfig enables, and tries them in rotation order, starting just after the
 * index stored in AppConfig.lastPageIndex. createProvider maps each name to a BaseAction bound to
 * the activity. A page is accepted only if it has the needed icon or label resource and reports
 * itself available. Its index is then saved, so the next call starts after it.
 */
package app.config

import android.support.v4.media.LogLines
import androidx.fragment.app.FragmentActivity
import app.action.BaseAction
import app.action.BoostAction
import app.action.CoolerAction
import app.action.LaunchIntentAction
import app.action.PermissionAction
import app.action.PhotoCleanAction
import app.action.PhotoScanAction
// import app.action.ProviderLocal
// import app.action.ProviderNews
// import app.action.ProviderWeb
import app.action.SettingsAction
import app.action.ShieldAction
import app.action.ThemeAction
import app.cleanup.ui.ExitActionItem
import app.feature.FeatureConfig
import com.evlavio.clean.app.StringDecoder
import logging.LogManager

/**
 * 页面加载器
 * 负责根据配置加载和管理应用页面
 */
class PageLoader(
    val activity: FragmentActivity
) {
    
    companion object {
        /**
         * TAG labels every log line written by loadFirstValidPage.
         */
        val TAG = StringDecoder.decode("", "")
    }
    
    /**
     * 加载第一个有效的页面
     * @param loadIcons 是否需要图标数据
     * @return 加载的页面提供者，如果没有可用页面则返回 null
     */
    fun loadFirstValidPage(loadIcons: Boolean): BaseAction? {
        val sink = LogManager.sink
        // Any parsing failure falls back to an empty list, which is then handled as having no
        // pages.
        val defaultUrls = runCatching {
            val urlsJson = AppConfig.defaultUrls
            val jsonArray = org.json.JSONArray(urlsJson)
            val urls = mutableListOf<String>()
            for (i in 0 until jsonArray.length()) {
                urls.add(jsonArray.getString(i))
            }
            urls
        }.getOrElse { emptyList() }
        
        // The configured order is kept, and the indices used below are positions in this filtered
        // list, not in the raw one.
        val enabledPages = defaultUrls.filter { pageName ->
            FeatureConfig.isFeatureEnabled(pageName)
        }
        
        if (enabledPages.isNullOrEmpty()) {
            sink.tag(TAG)
            sink.debug(StringDecoder.decode("", ""))
            return null
        }
        
        // 优先尝试 lastPageIndex + 1 开始的页面（轮询机制）
        val startIndex = maxOf(AppConfig.lastPageIndex + 1, 0)
        // Example: lastPageIndex 1 with four enabled pages gives startIndex 2, so indices 2 and 3
        // are tried first, followed by the full list 0 to 3. If the stored index is at or past the
        // end, this range is empty and the search starts from 0. The default of -1 gives
        // startIndex 0.
        val priorityOrder = startIndex until enabledPages.size
        val priorityPages = priorityOrder.map { index -> enabledPages[index] to index }
        
        // 然后按原顺序尝试全部页面
        val remainingPages = enabledPages.mapIndexed { index, pageName -> pageName to index }
        
        // 合并列表：优先页面 + 剩余页面
        val orderedPages = priorityPages + remainingPages
        
        // 依次尝试每个页面，找到第一个可用的就返回
        for ((pageName, originalIndex) in orderedPages) {
            // Names that createProvider does not recognise come back as null and are skipped.
            val provider = createProvider(pageName) ?: continue
            
            // 如果需要图标但提供者没有图标资源，跳过该页面继续寻找
            if (loadIcons && provider.getIconRes() == 0) {
                // When icons are requested, a provider whose icon resource is 0 is skipped and
                // logged with its page key.
                sink.info(LogLines.start(sink, TAG).append(provider.getPageKey())
                    .append(StringDecoder.decode("", "")).toString())
                continue
            }
            if (!loadIcons && provider.getLabelRes() == 0) {
                // Without icons, the label resource is required instead.
                sink.info(LogLines.start(sink, TAG).append(provider.getPageKey())
                    .append(StringDecoder.decode("", "")).toString())
                continue
            }
            
            // 检查提供者可用性
            if (provider.isAvailable()) {
                // 找到有效页面，更新索引并返回
                AppConfig.lastPageIndex = originalIndex
                sink.debug(LogLines.start(sink, TAG).append(StringDecoder.decode("", "")).append(pageName)
                    .append(StringDecoder.decode("", "")).append(originalIndex).toString())
                // Only an available provider that passed the resource check gets here, and
                // lastPageIndex already holds its position in enabledPages.
                return provider
            }
        }
        
        // 所有页面都不可用
        return null
    }
    
    /**
     * 根据页面名称创建对应的提供者
     */
    fun createProvider(pageName: String): BaseAction? {
        // Rows marked // name providers no file holds (ProviderNews, ProviderLocal, ProviderWeb).
        return when (pageName) {
            // Branches compare pageName with decoded strings in order, and the first equal one
            // wins. Every call builds a new action object bound to activity, and both
            // LaunchIntentAction rows also pass a second decoded string.
            StringDecoder.decode("", "") -> {
                ExitActionItem(activity)
            }
            StringDecoder.decode("", "") -> {
                LaunchIntentAction(
                    activity,
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
            }
            StringDecoder.decode("", "") -> {
                LaunchIntentAction(
                    activity,
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
            }
            StringDecoder.decode("", "") -> {
                SettingsAction(activity)
            }
//             StringDecoder.decode("", "") -> {
//                 ProviderNews(activity)
//             }
//             StringDecoder.decode("", "") -> {
//                 ProviderLocal(activity)
//             }
            StringDecoder.decode("", "") -> {
                BoostAction(activity)
            }
            StringDecoder.decode("", "") -> {
                ShieldAction(activity)
            }
            StringDecoder.decode("", "") -> {
                ThemeAction(activity)
            }
            StringDecoder.decode("", "") -> {
                PhotoScanAction(activity)
            }
            StringDecoder.decode("", "") -> {
                CoolerAction(activity)
            }
            StringDecoder.decode("", "") -> {
                PhotoCleanAction(activity)
            }
//             StringDecoder.decode("", "") -> {
//                 ProviderWeb(activity)
//             }
            StringDecoder.decode("", "") -> {
                PermissionAction(activity)
            }
            else -> {
                // 未知的页面类型
                null
            }
        }
    }
}
