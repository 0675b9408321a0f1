/*
 * Binds the b0 layout to UnInstallAppBinding with its ScanStatusView and a child LayoutHgBinding,
 * which bind creates from the included list view and the hg layout id.
 */
package bindings;

import android.view.View;
import com.evlavio.clean.app.cusview.ScanStatusView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.UnInstallAppBinding;

/** Binding of R.layout.b0. */
public class LayoutB0Binding extends UnInstallAppBinding {
    public LayoutB0Binding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (ScanStatusView) root.findViewById(R.id.scanStatus), (LayoutHgBinding) bind(bindingComponent, root.findViewById(R.id.list), R.layout.hg));
        setRootTag(root);
    }
}
