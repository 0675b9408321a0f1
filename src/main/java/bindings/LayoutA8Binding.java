/*
 * Binds layout a8 to ActivityJunkScanBinding. The progress view is cast to ScanAnimView, and the
 * scan icon is passed as a plain View.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import t6.ActivityJunkScanBinding;

/** Binding of R.layout.a8. */
public class LayoutA8Binding extends ActivityJunkScanBinding {
    public LayoutA8Binding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (com.evlavio.clean.app.cusview.ScanAnimView) root.findViewById(R.id.progressView), root.findViewById(R.id.scanIconView));
        setRootTag(root);
    }
}
