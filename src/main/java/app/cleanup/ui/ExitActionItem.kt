package app.cleanup.ui

import androidx.fragment.app.FragmentActivity
import callback.ConfirmCallback
import com.evlavio.clean.app.StringDecoder
import app.action.BaseAction
import app.action.ExitInfo
import com.evlavio.clean.app.dialog.ExitDialogAction
import com.evlavio.clean.app.scan.ui.FeatureActivity
import com.evlavio.clean.mark.R

internal class ExitActionItem(activity: FragmentActivity) : BaseAction(
    activity
) {
    override fun confirmClean(callback: ConfirmCallback<Unit>) {
        val exitInfo = ExitInfo.getSource()
        FeatureActivity.start(activity, exitInfo, "")
        callback.invoke()
    }

    override fun getTitleResId(): Int {
        return R.string.jv
    }

    override fun getSubtitleResId(): Int {
        return R.string.jw
    }

    override fun getButtonResId(): Int {
        return R.string.kc
    }

    override fun getIconResId(): Int {
        return R.string.kv
    }

    override fun getTag(): String {
        return StringDecoder.decode("", "")
    }

    override fun getBadgeResId(): Int {
        return R.mipmap.a1
    }

    override fun getImageResId(): Int {
        return R.drawable.j5
    }

    override fun getDescriptionResId(): Int {
        return R.string.a7
    }

    override fun getHintResId(): Int {
        return R.string.pg
    }

    override fun getColorResId(): Int {
        return R.string.mj
    }

    override fun finishAndDismiss(callback: ExitDialogAction) {
        activity!!.finish()
        callback()
    }
}
