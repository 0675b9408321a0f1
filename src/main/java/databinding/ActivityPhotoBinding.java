/*
 * Holds its layout's views, including a nested LayoutHhBinding for the loading state, as final
 * fields, set once by the protected constructor after LayoutBinding gets the binding component,
 * root and local field count.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import bindings.LayoutHhBinding;

/** Binding of R.layout.a9, made by bindings.LayoutA9Binding. */
public abstract class ActivityPhotoBinding extends bindings.LayoutBinding {
    public final ViewGroup t;
    public final RecyclerView v;
    public final TextView selectionCount;
    public final CheckBox selectAllCheckBox;
    public final RecyclerView recyclerView;
    public final LayoutHhBinding loadingLayout;
    public final View resultContainer;
    public final TextView actionText;
    public final TextView countText;
    public final ViewStubProxy y;
    public final ViewStubProxy z;

    /**
     * Eleven positional parameters with repeated types, two RecyclerViews and three TextViews
     * among them, so a swap of two same-typed views still compiles and binds the wrong one; the
     * order must match the concrete binding's call.
     */
    protected ActivityPhotoBinding(Object bindingComponent, View root, int localFieldCount, ViewGroup t, RecyclerView v, TextView selectionCount, CheckBox selectAllCheckBox, RecyclerView recyclerView, LayoutHhBinding loadingLayout, View resultContainer, TextView actionText, TextView countText, ViewStubProxy y, ViewStubProxy z) {
        super(bindingComponent, root, localFieldCount);
        this.t = t;
        this.v = v;
        this.selectionCount = selectionCount;
        this.selectAllCheckBox = selectAllCheckBox;
        this.recyclerView = recyclerView;
        this.loadingLayout = loadingLayout;
        this.resultContainer = resultContainer;
        this.actionText = actionText;
        this.countText = countText;
        this.y = y;
        this.z = z;
    }
}
