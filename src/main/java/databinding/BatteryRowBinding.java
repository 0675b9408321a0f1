/*
 * Gives typed access to an icon, a label and a value text in one row layout; each view is stored
 * once in a final field when the subclass calls the constructor.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.h3, made by bindings.LayoutH3Binding. */
public abstract class BatteryRowBinding extends bindings.LayoutBinding {
    public final ImageView icon;
    public final TextView label;
    public final TextView value;

    protected BatteryRowBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView label, TextView value) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.label = label;
        this.value = value;
    }
}
