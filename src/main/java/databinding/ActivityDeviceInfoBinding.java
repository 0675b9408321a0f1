/*
 * Holds its layout's one bound RecyclerView as a final field, set once by the protected
 * constructor after LayoutBinding receives the binding component, root and local field count.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of R.layout.a4, made by bindings.LayoutA4Binding. */
public abstract class ActivityDeviceInfoBinding extends bindings.LayoutBinding {
    public final RecyclerView recyclerView;

    protected ActivityDeviceInfoBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
