/*
 * Holds the views of its layout, among them a list, a ScanStatusView and an EmptyAndRetryView, as
 * final fields that the protected constructor sets once, after passing the binding component, root
 * and local field count to LayoutBinding.
 */
package databinding;

import android.view.View;
import com.evlavio.clean.app.cusview.ScanStatusView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of R.layout.a2, made by bindings.LayoutA2Binding. */
public abstract class ActivityAppProcessBinding extends bindings.LayoutBinding {
    public final RecyclerView recyclerView;
    public final TextView tv;
    public final View firstScanView;
    public final ScanStatusView stateView;
    /**
     * Its retry and settings buttons get their clicks through setWidgetClickListener.
     */
    public final com.evlavio.clean.lib.widget.EmptyAndRetryView emptyView;

    protected ActivityAppProcessBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, TextView tv, View firstScanView, ScanStatusView stateView, com.evlavio.clean.lib.widget.EmptyAndRetryView emptyView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.tv = tv;
        this.firstScanView = firstScanView;
        this.stateView = stateView;
        this.emptyView = emptyView;
    }
}
