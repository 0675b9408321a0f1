/*
 * Finds a single RecyclerView under the root and gives it to the CleanItemBinding constructor.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.evlavio.clean.mark.R;
import databinding.CleanItemBinding;

/** Binding of R.layout.cs. */
public class LayoutCsBinding extends CleanItemBinding {
    /**
     * A view at that id that is not a RecyclerView makes the cast throw ClassCastException.
     */
    public LayoutCsBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (RecyclerView) root.findViewById(R.id.recyclerView));
        setRootTag(root);
    }
}
