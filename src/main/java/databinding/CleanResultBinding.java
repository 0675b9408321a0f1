/*
 * Holds the views of a cleaning result layout: three views named by single letters, a list, a
 * clean button, an empty-state view, a clear button and an included cleaning layout held as its
 * own binding.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import bindings.LayoutCgBinding;

/** Binding of R.layout.ai, made by bindings.LayoutAiBinding. */
public abstract class CleanResultBinding extends bindings.LayoutBinding {
    public final View p;
    public final View q;
    public final View r;
    public final RecyclerView recyclerView;
    public final TextView cleanButton;
    public final View emptyView;
    public final TextView clearButton;
    public final LayoutCgBinding cleaningLayout;

    /**
     * Fields are set by position after the superclass is built, so the subclass must pass the ten
     * views in this order.
     */
    protected CleanResultBinding(Object bindingComponent, View root, int localFieldCount, View p, View q, View r, RecyclerView recyclerView, TextView cleanButton, View emptyView, TextView clearButton, LayoutCgBinding cleaningLayout) {
        super(bindingComponent, root, localFieldCount);
        this.p = p;
        this.q = q;
        this.r = r;
        this.recyclerView = recyclerView;
        this.cleanButton = cleanButton;
        this.emptyView = emptyView;
        this.clearButton = clearButton;
        this.cleaningLayout = cleaningLayout;
    }
}
