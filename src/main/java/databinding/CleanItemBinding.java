/*
 * Exposes the one RecyclerView of a list layout; the code that owns this binding sets the adapter
 * and layout manager on it.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of R.layout.cs, made by bindings.LayoutCsBinding. */
public abstract class CleanItemBinding extends bindings.LayoutBinding {
    public final RecyclerView recyclerView;

    protected CleanItemBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
