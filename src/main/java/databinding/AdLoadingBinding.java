/*
 * Binds a layout that exposes no views of its own; the constructor only forwards the component,
 * root and field count.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.bv, made by bindings.LayoutBvBinding. */
public abstract class AdLoadingBinding extends bindings.LayoutBinding {

    protected AdLoadingBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
