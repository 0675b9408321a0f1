/*
 * Keeps LiveData for a status panel: each getter creates its LiveData on first use with a default,
 * and setStatus maps a status code onto the slot texts, label icons, title, icon and tint. Codes 1
 * and 3 make the same changes apart from the title; code 0 restores the defaults; any other code
 * is only stored. onStatusChanged opens FcScreenActivity for status 1.
 */
package app.cards

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.media3.common.v0_2
import com.evlavio.clean.app.PushSettingsActivity as StartScreenActivity
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.fc.ui.CleanScanActivity as FcScreenActivity
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.mark.R
import statistics.StatsTracker

class ToolStatusViewModel : ViewModel() {
    /**
     * defaultTitleRes, defaultSubtitleRes and fallbackTitleRes all name R.string.n0, so code 0
     * shows that one string in both slots and the title.
     */
    val defaultTitleRes: Int = R.string.n0

    val defaultSubtitleRes: Int = R.string.n0

    val highlightIconRes: Int = R.mipmap.ah

    val secondaryIconRes: Int = R.mipmap.ai

    val fallbackTitleRes: Int = R.string.n0

    val idleTitleRes: Int = R.string.ly

    val activeTitleRes: Int = R.string.ma

    val activeIconRes: Int = R.mipmap.f

    /**
     * This is the same drawable as secondaryIconRes, so labelPrimary shows R.mipmap.ai for codes
     * 0, 1 and 3 alike.
     */
    val altIconRes: Int = R.mipmap.ai

    val neutralTitleRes: Int = R.string.jx

    val pendingTitleRes: Int = R.string.kj

    val placeholderIconRes: Int = R.drawable.ls

    /**
     * These stay null until a getter, setStatus or updateTint creates them, so a direct read
     * before that gets null.
     */
    var labelPrimary: MutableLiveData<Int>? = null

    var labelSecondary: MutableLiveData<Int>? = null

    var iconRes: MutableLiveData<Int>? = null

    var titleRes: MutableLiveData<Int>? = null

    var tintColor: MutableLiveData<Int>? = null

    var status: MutableLiveData<Int>? = null

    var textA: MutableLiveData<String>? = null

    var textB: MutableLiveData<String>? = null

    var textC: MutableLiveData<String>? = null

    var iconPrimary: MutableLiveData<Int>? = null

    var iconSecondary: MutableLiveData<Int>? = null

    /**
     * The initial -1 is not 1, so onStatusChanged does nothing until setStatus(1) runs.
     */
    fun getStatusLive(): MutableLiveData<Int> {
        if (status == null) {
            status = MutableLiveData()
            status!!.setValue(-1)
        }
        return status!!
    }

    fun getLabelLive(): MutableLiveData<Int> {
        if (labelPrimary == null) {
            labelPrimary = MutableLiveData()
            labelPrimary!!.setValue(secondaryIconRes)
        }
        return labelPrimary!!
    }

    fun getIconLive(): MutableLiveData<Int> {
        if (iconRes == null) {
            iconRes = MutableLiveData()
            iconRes!!.setValue(placeholderIconRes)
        }
        return iconRes!!
    }

    fun getTitleLive(): MutableLiveData<Int> {
        if (titleRes == null) {
            titleRes = MutableLiveData()
            titleRes!!.setValue(R.string.n0)
        }
        return titleRes!!
    }

    /**
     * Holds string resource ids: it starts at R.string.n0, and setStatus writes idleTitleRes or
     * defaultTitleRes here, and the right slot works the same way.
     */
    fun getLeftLive(): MutableLiveData<Int> {
        if (iconPrimary == null) {
            iconPrimary = MutableLiveData()
            iconPrimary!!.setValue(R.string.n0)
        }
        return iconPrimary!!
    }

    fun getRightLive(): MutableLiveData<Int> {
        if (iconSecondary == null) {
            iconSecondary = MutableLiveData()
            iconSecondary!!.setValue(R.string.n0)
        }
        return iconSecondary!!
    }

    companion object DefaultArgs {
        /**
         * Needs no instance: it passes the tracker from getInstance and a decoded string to
         * v0_2.B, then starts StartScreenActivity from the application context.
         */
        fun notifyUpdate() {
            val tracker = StatsTracker.getInstance()

            v0_2.B("", "", tracker, StringDecoder.decode("", ""))

            StartScreenActivity.start(
                ContextHolder.appContext,
                StringDecoder.decode("", "")
            )
        }
    }

    /**
     * Only status 1 triggers the tracker call and the screen start; any other value does nothing.
     */
    fun onStatusChanged() {
        if (getStatusLive().value == 1) {
            val tracker = StatsTracker.getInstance()

            v0_2.B("", "", tracker, StringDecoder.decode("", ""))
            FcScreenActivity.start(
                ContextHolder.appContext,
                StringDecoder.decode("", ""),
                ""
            )
        }
    }

    /**
     * On the first call, tintColor is created with c4 and overwritten with c0 at once, so
     * observers only ever see c0.
     */
    fun updateTint() {
        if (tintColor == null) {
            tintColor = MutableLiveData()
            tintColor!!.setValue(
                ContextCompat.getColor(
                    ContextHolder.appContext, R.color.c4
                )
            )
        }
        tintColor!!.setValue(
            ContextCompat.getColor(
                ContextHolder.appContext, R.color.c0
            )
        )
    }

    /**
     * LiveData.setValue needs the main thread. Example: setStatus(3) sets the slots to
     * idleTitleRes and activeTitleRes, labelSecondary to activeIconRes, labelPrimary to
     * altIconRes, then the title to pendingTitleRes, the icon to placeholderIconRes and the tint
     * to c0.
     */
    fun setStatus(s: Int) {
        getStatusLive().setValue(s)
        val value = getStatusLive().value
        val highlightIcon = highlightIconRes
        val defaultIcon = altIconRes
        val successIcon = activeIconRes
        val completedTitle = activeTitleRes
        val idleTitle = idleTitleRes
        val finalText: Int
        when (value) {
            1 -> {
                getLeftLive().setValue(idleTitle)
                getRightLive().setValue(completedTitle)

                if (labelSecondary == null) {
                    labelSecondary = MutableLiveData()
                    labelSecondary!!.setValue(highlightIcon)
                }

                labelSecondary!!.setValue(successIcon)
                getLabelLive().setValue(defaultIcon)

                finalText = neutralTitleRes
            }

            0 -> {
                getLeftLive().setValue(defaultTitleRes)
                getRightLive().setValue(defaultSubtitleRes)

                if (labelSecondary == null) {
                    labelSecondary = MutableLiveData()
                    labelSecondary!!.setValue(highlightIcon)
                }

                labelSecondary!!.setValue(highlightIcon)
                getLabelLive().setValue(secondaryIconRes)
                setTitleRes(fallbackTitleRes)
                // Returns before the shared tail, so code 0 leaves the icon and tint as they were.
                return
            }

            3 -> {
                getLeftLive().setValue(idleTitle)
                getRightLive().setValue(completedTitle)

                if (labelSecondary == null) {
                    labelSecondary = MutableLiveData()
                    labelSecondary!!.setValue(highlightIcon)
                }

                labelSecondary!!.setValue(successIcon)
                getLabelLive().setValue(defaultIcon)

                finalText = pendingTitleRes
            }

            else -> return
        }
        // Reached only for codes 1 and 3, which is why finalText is always assigned by now.
        setTitleRes(finalText)
        setIconRes(placeholderIconRes)
        updateTint()
    }

    fun setIconRes(
        @androidx.annotation.DrawableRes iconRes: Int,
    ) {
        getIconLive().setValue(iconRes)
    }

    fun setTitleRes(
        @androidx.annotation.StringRes titleRes: Int,
    ) {
        getTitleLive().setValue(titleRes)
    }
}
