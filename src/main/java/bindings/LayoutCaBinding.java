/*
 * Exposes the ca layout's TreeRecyclerView and size text as public fields on top of LayoutBinding.
 * The al binding builds one for its contentBinding include.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.evlavio.clean.mark.R;

/** Binding of R.layout.ca. */
public class LayoutCaBinding extends bindings.LayoutBinding {
    public final com.evlavio.clean.app.cusview.TreeRecyclerView treeView;
    public final TextView sizeText;

    /**
     * Both fields are assigned before setRootTag, so the binding is complete before it is
     * reachable from the root. An id absent from the layout leaves its field null.
     */
    public LayoutCaBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.treeView = (com.evlavio.clean.app.cusview.TreeRecyclerView) root.findViewById(R.id.treeView);
        this.sizeText = (TextView) root.findViewById(R.id.sizeText);
        setRootTag(root);
    }
}
