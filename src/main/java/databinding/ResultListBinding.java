/*
 * Keeps the content area, empty view, list and action button of a result list, each set once
 * through the constructor.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of R.layout.b4, made by bindings.LayoutB4Binding. */
public abstract class ResultListBinding extends bindings.LayoutBinding {
    public final View contentLayout;
    public final View emptyView;
    public final RecyclerView recyclerView;
    public final TextView actionButton;

    /**
     * contentLayout and emptyView are both View, so their order in the call alone decides which
     * field holds which.
     */
    protected ResultListBinding(Object bindingComponent, View root, int localFieldCount, View contentLayout, View emptyView, RecyclerView recyclerView, TextView actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
    }
}
