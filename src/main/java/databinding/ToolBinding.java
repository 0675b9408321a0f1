/*
 * Holds the list and a spacer view of a tools screen, set once by a concrete subclass.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of R.layout.c6, made by bindings.LayoutC6Binding. */
public abstract class ToolBinding extends bindings.LayoutBinding {
    public final RecyclerView recyclerView;
    public final View spacerView;

    /**
     * Forwards the first three arguments to bindings.LayoutBinding before storing the two views.
     */
    protected ToolBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, View spacerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.spacerView = spacerView;
    }
}
