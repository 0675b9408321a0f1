/*
 * Gives ResultListBinding the content layout, empty view, list and action button of the b4 layout.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.evlavio.clean.mark.R;
import databinding.ResultListBinding;

/** Binding of R.layout.b4. */
public class LayoutB4Binding extends ResultListBinding {
    public LayoutB4Binding(View root, DataBindingComponent bindingComponent) {
        // The first two views go uncast. The list and the button are cast and must be a
        // RecyclerView and a TextView in the layout.
        super(bindingComponent, root, 0, root.findViewById(R.id.contentLayout), root.findViewById(R.id.emptyView), (RecyclerView) root.findViewById(R.id.recyclerView), (TextView) root.findViewById(R.id.actionButton));
        setRootTag(root);
    }
}
