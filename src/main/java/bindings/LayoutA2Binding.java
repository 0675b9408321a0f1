/*
 * Binds layout a2 to ActivityAppProcessBinding. The constructor finds each view by id in the
 * inflated root and casts it to the type the parent expects.
 */
package bindings;

import android.view.View;
import com.evlavio.clean.app.cusview.ScanStatusView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.evlavio.clean.mark.R;
import databinding.ActivityAppProcessBinding;

/** Binding of R.layout.a2. */
public class LayoutA2Binding extends ActivityAppProcessBinding {
    public LayoutA2Binding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (RecyclerView) root.findViewById(R.id.recyclerView), (TextView) root.findViewById(R.id.tv), root.findViewById(R.id.firstScanView), (ScanStatusView) root.findViewById(R.id.stateView), (com.evlavio.clean.lib.widget.EmptyAndRetryView) root.findViewById(R.id.emptyView));
        // Tags the root with this binding so later lookups of the view return it.
        setRootTag(root);
    }
}
