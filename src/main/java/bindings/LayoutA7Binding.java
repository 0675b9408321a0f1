/*
 * Binds layout a7 to ActivityCloudScanBinding from three views found by id: the scan animation,
 * the status text and the progress bar, each cast to its expected type.
 */
package bindings;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import com.evlavio.clean.app.cusview.ScanAnimView;
import databinding.ActivityCloudScanBinding;

/** Binding of R.layout.a7. */
public class LayoutA7Binding extends ActivityCloudScanBinding {
    public LayoutA7Binding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (ScanAnimView) root.findViewById(R.id.scanAnimView), (TextView) root.findViewById(R.id.tvStatus), (ProgressBar) root.findViewById(R.id.progressBar));
        setRootTag(root);
    }
}
