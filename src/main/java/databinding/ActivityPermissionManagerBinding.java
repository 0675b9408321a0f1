/*
 * Holds its layout's list, EmptyAndRetryView and ScanStatusView as final fields, set once by the
 * protected constructor after LayoutBinding gets the binding component, root and local field
 * count.
 */
package databinding;

import android.view.View;
import com.evlavio.clean.app.cusview.ScanStatusView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of R.layout.au, made by bindings.LayoutAuBinding. */
public abstract class ActivityPermissionManagerBinding extends bindings.LayoutBinding {
    public final RecyclerView recyclerView;
    /**
     * The empty state's settings and retry buttons get their clicks through its
     * setWidgetClickListener.
     */
    public final com.evlavio.clean.lib.widget.EmptyAndRetryView emptyView;
    public final ScanStatusView scanStatus;

    protected ActivityPermissionManagerBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, com.evlavio.clean.lib.widget.EmptyAndRetryView emptyView, ScanStatusView scanStatus) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.scanStatus = scanStatus;
    }
}
