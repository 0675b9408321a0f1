/*
 * Holds its layout's message text view as a final field, set once by the protected constructor
 * after LayoutBinding receives the binding component, root and local field count.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.at, made by bindings.LayoutAtBinding. */
public abstract class ActivityPermissionGuideBinding extends bindings.LayoutBinding {
    public final TextView messageText;

    protected ActivityPermissionGuideBinding(Object bindingComponent, View root, int localFieldCount, TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
    }
}
