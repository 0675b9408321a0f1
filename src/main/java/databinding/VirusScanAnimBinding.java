/*
 * Keeps the single action button of a scan animation layout, set once by a concrete subclass.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.c_, made by bindings.LayoutC_Binding. */
public abstract class VirusScanAnimBinding extends bindings.LayoutBinding {
    public final TextView actionButton;

    /**
     * Forwards the component, root and field count, then stores the button.
     */
    protected VirusScanAnimBinding(Object bindingComponent, View root, int localFieldCount, TextView actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
    }
}
