/*
 * Abstract binding that holds a scan screen's two text buttons, primary and secondary.
 */
package t6;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.b2, made by bindings.LayoutB2Binding. */
public abstract class ActivityVirusScanBinding extends bindings.LayoutBinding {
    public final TextView btnPrimary;
    public final TextView btnSecondary;

    /**
     * The base binding receives the component, root and field count first, and then both buttons
     * are fixed.
     */
    protected ActivityVirusScanBinding(Object bindingComponent, View root, int localFieldCount, TextView btnPrimary, TextView btnSecondary) {
        super(bindingComponent, root, localFieldCount);
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
    }
}
