/*
 * Exposes the single container of an ad card layout as a final field, which the concrete subclass
 * supplies once through the protected constructor.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.d7, made by bindings.LayoutD7Binding. */
public abstract class AdCardItemBinding extends bindings.LayoutBinding {
    public final ViewGroup adContainer;

    protected AdCardItemBinding(Object bindingComponent, View root, int localFieldCount, ViewGroup adContainer) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
    }
}
