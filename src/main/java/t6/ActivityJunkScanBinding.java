/*
 * Abstract binding that holds a scan screen's animation view and icon view.
 */
package t6;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.a8, made by bindings.LayoutA8Binding. */
public abstract class ActivityJunkScanBinding extends bindings.LayoutBinding {
    public final com.evlavio.clean.app.cusview.ScanAnimView progressView;
    public final View scanIconView;

    /**
     * Both views are set only here and their fields are final, so they stay fixed for the
     * binding's life.
     */
    protected ActivityJunkScanBinding(Object bindingComponent, View root, int localFieldCount, com.evlavio.clean.app.cusview.ScanAnimView progressView, View scanIconView) {
        super(bindingComponent, root, localFieldCount);
        this.progressView = progressView;
        this.scanIconView = scanIconView;
    }
}
