/*
 * Exposes the views of a home layout: a RecyclerView plus two included layouts, a card and a
 * pager, each held as its own binding.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import bindings.LayoutAwBinding;
import bindings.LayoutH7Binding;

/** Binding of R.layout.c4, made by bindings.LayoutC4Binding. */
public abstract class HomeBinding extends bindings.LayoutBinding {
    public final RecyclerView recyclerView;
    public final LayoutH7Binding card;
    public final LayoutAwBinding pager;

    /**
     * Nested bindings give access to the included layouts' child views through their own fields
     * rather than through this root.
     */
    protected HomeBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, LayoutH7Binding card, LayoutAwBinding pager) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.card = card;
        this.pager = pager;
    }
}
