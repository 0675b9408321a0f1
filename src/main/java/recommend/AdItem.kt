package recommend

import android.view.View
import app.launch.ClickableItem
import com.evlavio.clean.app.StringDecoder

/** The native-ad row of the result page's card list (view type 1); the adapter fills it. */
open class AdItem : ClickableItem {
    override fun handleClick(view: View) {}

    override fun isAvailable() = true

    override fun getType(): Int = 1

    override fun getTitle() = 0

    override fun getDescription() = 0

    override fun getButtonTextRes() = 0

    override fun getIconRes() = 0

    override fun getStatName(): String = StringDecoder.decode("", "")
}
