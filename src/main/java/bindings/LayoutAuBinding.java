/*
 * Binds the au layout to ActivityPermissionManagerBinding with its list, an EmptyAndRetryView and
 * a ScanStatusView.
 */
package bindings;

import android.view.View;
import com.evlavio.clean.app.cusview.ScanStatusView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.evlavio.clean.mark.R;
import databinding.ActivityPermissionManagerBinding;

/** Binding of R.layout.au. */
public class LayoutAuBinding extends ActivityPermissionManagerBinding {
    public LayoutAuBinding(View root, DataBindingComponent bindingComponent) {
        // The same ScanStatusView class is also passed by the b0 binding. A view of another class
        // under scanStatus would throw here.
        super(bindingComponent, root, 0, (RecyclerView) root.findViewById(R.id.recyclerView), (com.evlavio.clean.lib.widget.EmptyAndRetryView) root.findViewById(R.id.emptyView), (ScanStatusView) root.findViewById(R.id.scanStatus));
        setRootTag(root);
    }
}
