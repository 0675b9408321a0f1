/*
 * Binds layout ac to PhotoRecyclerBinding. Header, footer and empty view are includes bound as ha,
 * h_ and h9. The clean and delete buttons and the bottom bar are passed as plain Views, and the
 * photo list is cast to ExpandableListView.
 */
package bindings;

import android.view.View;
import android.widget.ExpandableListView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.ExtraView;
import databinding.FooterView;
import databinding.HeaderView;
import t6.PhotoRecyclerBinding;

/** Binding of R.layout.ac. */
public class LayoutAcBinding extends PhotoRecyclerBinding {
    public LayoutAcBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (HeaderView) bind(bindingComponent, root.findViewById(R.id.header), R.layout.ha), (FooterView) bind(bindingComponent, root.findViewById(R.id.footer), R.layout.h_), (ExtraView) bind(bindingComponent, root.findViewById(R.id.emptyView), R.layout.h9), root.findViewById(R.id.cleanButton), root.findViewById(R.id.deleteButton), (ExpandableListView) root.findViewById(R.id.photoList), root.findViewById(R.id.bottomBar));
        setRootTag(root);
    }
}
