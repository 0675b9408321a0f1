/*
 * Holds its layout's ScanAnimView, status text and progress bar as final fields, which the
 * protected constructor sets once after handing the binding component, root and local field count
 * to LayoutBinding.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.evlavio.clean.app.cusview.ScanAnimView;

/** Binding of R.layout.a7, made by bindings.LayoutA7Binding. */
public abstract class ActivityCloudScanBinding extends bindings.LayoutBinding {
    public final ScanAnimView scanAnimView;
    public final TextView tvStatus;
    public final ProgressBar progressBar;

    protected ActivityCloudScanBinding(Object bindingComponent, View root, int localFieldCount, ScanAnimView scanAnimView, TextView tvStatus, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.scanAnimView = scanAnimView;
        this.tvStatus = tvStatus;
        this.progressBar = progressBar;
    }
}
