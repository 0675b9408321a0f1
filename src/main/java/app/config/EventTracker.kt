/*
 * Sends stats events through StatsTracker. Each event has a decoded event name, the page name
 * followed by a decoded suffix, and a parameter that suffixFor picks from whether icons were
 * loaded. trackEvent and trackScreen build their calls the same way.
 */
package app.config

import statistics.StatsTracker
import com.evlavio.clean.app.StringDecoder

/**
 * 事件跟踪工具类
 */
object EventTracker {
    
    /**
     * 记录事件
     * @param pageName 页面名称
     * @param loadIcons 是否加载了图标
     */
    fun trackEvent(pageName: String, loadIcons: Boolean) {
        StatsTracker.getInstance().logEventWithParam(
            StringDecoder.decode("", ""),
            pageName + StringDecoder.decode("", ""),
            suffixFor(loadIcons)
        )
    }
    
    /**
     * 记录页面事件
     * @param pageName 页面名称
     * @param loadIcons 是否加载了图标
     */
    fun trackScreen(pageName: String, loadIcons: Boolean) {
        StatsTracker.getInstance().logEventWithParam(
            StringDecoder.decode("", ""),
            pageName + StringDecoder.decode("", ""),
            suffixFor(loadIcons)
        )
    }
    
    /**
     * Turns the loadIcons flag into one of two decoded strings, so the flag is logged as a text
     * parameter.
     */
    fun suffixFor(loadIcons: Boolean): String {
        return if (loadIcons) {
            StringDecoder.decode("", "")
        } else {
            StringDecoder.decode("", "")
        }
    }
}
