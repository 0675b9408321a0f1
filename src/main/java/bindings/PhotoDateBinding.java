/*
 * Abstract holder of a date row's text view and divider. A subclass passes in the found views, and
 * the component, root and field count go on to LayoutBinding.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.cz, made by bindings.LayoutCzBinding. */
public abstract class PhotoDateBinding extends bindings.LayoutBinding {
    public final TextView dateText;
    public final View divider;

    protected PhotoDateBinding(Object bindingComponent, View root, int localFieldCount, TextView dateText, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.dateText = dateText;
        this.divider = divider;
    }
}
