/*
 * Holds a scan status view and a nested list binding. It also offers a static inflate that builds
 * the binding through DataBindingUtil.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.evlavio.clean.app.cusview.ScanStatusView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import bindings.LayoutHgBinding;
import com.evlavio.clean.mark.R;

/** Binding of R.layout.b0, made by bindings.LayoutB0Binding. */
public abstract class UnInstallAppBinding extends bindings.LayoutBinding {
    public final ScanStatusView scanStatus;
    public final LayoutHgBinding list;

    protected UnInstallAppBinding(Object bindingComponent, View root, int localFieldCount, ScanStatusView scanStatus, LayoutHgBinding list) {
        super(bindingComponent, root, localFieldCount);
        this.scanStatus = scanStatus;
        this.list = list;
    }

    /**
     * Inflates R.layout.b0 with no parent and attachToParent set to false, so the caller must add
     * the root view itself. DataBindingUtil picks the concrete binding class for the layout.
     */
    public static UnInstallAppBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.b0, null, false);
    }
}
