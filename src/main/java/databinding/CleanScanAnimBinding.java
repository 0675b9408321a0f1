/*
 * Exposes the one action button of a scan animation layout as a final TextView field set by the
 * subclass.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.c7, made by bindings.LayoutC7Binding. */
public abstract class CleanScanAnimBinding extends bindings.LayoutBinding {
    public final TextView actionButton;

    protected CleanScanAnimBinding(Object bindingComponent, View root, int localFieldCount, TextView actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
    }
}
