/*
 * A binding with no view fields of its own, whose constructor only forwards to
 * bindings.LayoutBinding.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.cr, made by bindings.LayoutCrBinding. */
public abstract class StringItemBinding extends bindings.LayoutBinding {

    protected StringItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
