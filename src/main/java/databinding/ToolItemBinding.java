/*
 * Holds the ad container, the tool row container and the title of one tools section, all fixed at
 * construction.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.dc, made by bindings.LayoutDcBinding. */
public abstract class ToolItemBinding extends bindings.LayoutBinding {
    public final LinearLayout adContainer;
    public final LinearLayout tools;
    public final TextView title;

    /**
     * adContainer and tools are both LinearLayout, so their order in the call decides which field
     * gets which container.
     */
    protected ToolItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout adContainer, LinearLayout tools, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.tools = tools;
        this.title = title;
    }
}
