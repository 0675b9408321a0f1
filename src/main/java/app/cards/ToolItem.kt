package app.cards

import android.app.Activity
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.cleanup.ui.ExitChoiceItem
import com.evlavio.clean.app.StringDecoder
// import tools.AlarmTool
// import tools.BatteryTool
// import tools.CalendarTool
// import tools.NoteTool
// import tools.QrTool
// import tools.TorchTool

abstract class ToolItem(
    val activity: Activity,
) {
    open fun getItems(): ArrayList<ToolItem> {
        return arrayListOf()
    }

    fun createItems(ids: List<String>): ArrayList<ToolItem> {
        val list = ArrayList<ToolItem>()
        for (id in ids) {
            val item = createItem(id)
            if (item != null) {
                list.add(item)
            }
        }
        return list.toMutableList() as ArrayList<ToolItem>
    }

    fun createItem(s: String): ToolItem? {
        return create(activity, s)
    }

    abstract fun setActive(limitReached: Boolean)

    @get:StringRes
    abstract val titleRes: Int

    @get:DrawableRes
    abstract val iconRes: Int

    @get:StringRes
    abstract val subtitleRes: Int

    companion object {
        // Maps a tool id to its item; unknown ids give null.
        // Rows marked // name tool classes no file holds; which of the cards of this package
        // (BoostCard, CacheCard, CleanCard, ...) each hidden id means is not known.
        fun create(
            activity: Activity,
            s: String,
        ): ToolItem? {
            return when (s) {
                StringDecoder.decode("", "") -> ExitChoiceItem(activity)
                StringDecoder.decode("", "") -> ShareCard(activity, s)
                StringDecoder.decode("", "") -> ShareCard(activity, s)
                StringDecoder.decode("", "") -> ShareCard(activity, s)
                // StringDecoder.decode("", "") -> LevelTool(activity)
                // StringDecoder.decode("", "") -> BatteryTool(activity)
                // StringDecoder.decode("", "") -> NoteTool(activity)
                // StringDecoder.decode("", "") -> RulerTool(activity)
                // StringDecoder.decode("", "") -> QrTool(activity)
                // StringDecoder.decode("", "") -> SoundTool(activity)
                // StringDecoder.decode("", "") -> TorchTool(activity)
                // StringDecoder.decode("", "") -> MirrorTool(activity)
                // StringDecoder.decode("", "") -> AlarmTool(activity)
                // StringDecoder.decode("", "") -> CalendarTool(activity)
                // StringDecoder.decode("", "") -> BaseActivity(activity)
                StringDecoder.decode("", "") -> ShareCard(activity, s)
                // StringDecoder.decode("", "") -> ZoomTool(activity)
                // StringDecoder.decode("", "") -> TranslateTool(activity)
                // StringDecoder.decode("", "") -> WeatherTool(activity)
                // StringDecoder.decode("", "") -> SpeedTool(activity)
                StringDecoder.decode("", "") -> ShareCard(activity, s)
                StringDecoder.decode("", "") -> ShareCard(activity, s)
                // StringDecoder.decode("", "") -> ColorTool(activity)
                // StringDecoder.decode("", "") -> BubbleTool(activity)
                else -> null
            }
        }
    }
}
