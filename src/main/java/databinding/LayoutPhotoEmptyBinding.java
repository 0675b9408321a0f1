/*
 * Binds an empty-state layout that exposes no views; the constructor only forwards its arguments
 * to the superclass.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.hc, made by bindings.LayoutHcBinding. */
public abstract class LayoutPhotoEmptyBinding extends bindings.LayoutBinding {

    protected LayoutPhotoEmptyBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
