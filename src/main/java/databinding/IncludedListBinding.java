/*
 * Exposes the views of an included list entry: a container, a label text and an icon, stored once
 * in final fields.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.h4, made by bindings.LayoutH4Binding. */
public abstract class IncludedListBinding extends bindings.LayoutBinding {
    public final View container;
    public final TextView label;
    public final ImageView icon;

    /**
     * Fields are final, so the entry keeps the same three views for the binding's whole life.
     */
    protected IncludedListBinding(Object bindingComponent, View root, int localFieldCount, View container, TextView label, ImageView icon) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.label = label;
        this.icon = icon;
    }
}
