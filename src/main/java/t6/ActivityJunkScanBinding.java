package t6;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.a8, made by bindings.LayoutA8Binding. */
public abstract class ActivityJunkScanBinding extends bindings.LayoutBinding {
    public final View progressView;
    public final View scanIconView;

    protected ActivityJunkScanBinding(Object bindingComponent, View root, int localFieldCount, View progressView, View scanIconView) {
        super(bindingComponent, root, localFieldCount);
        this.progressView = progressView;
        this.scanIconView = scanIconView;
    }
}
