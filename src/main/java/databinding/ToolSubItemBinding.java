/*
 * Keeps the item area, icon and name of one tool entry, set once by a concrete subclass.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.db, made by bindings.LayoutDbBinding. */
public abstract class ToolSubItemBinding extends bindings.LayoutBinding {
    public final View itemLayout;
    public final ImageView icon;
    public final TextView name;

    /**
     * Stores the three views after the super call, and each field keeps whatever reference is
     * passed, null included.
     */
    protected ToolSubItemBinding(Object bindingComponent, View root, int localFieldCount, View itemLayout, ImageView icon, TextView name) {
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = itemLayout;
        this.icon = icon;
        this.name = name;
    }
}
