/*
 * Abstract binding with no views of its own, whose constructor only forwards to the base binding.
 */
package t6;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.ao, made by bindings.LayoutAoBinding. */
public abstract class FeedbackBinding extends bindings.LayoutBinding {

    protected FeedbackBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
