/*
 * An abstract binding with no view fields of its own; its constructor only forwards to
 * LayoutBinding.
 */
package binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.aj, made by bindings.LayoutAjBinding. */
public abstract class FunctionBinding extends bindings.LayoutBinding {

    protected FunctionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
