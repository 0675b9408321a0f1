/*
 * Exposes a list and a status label of one layout as final fields looked up at construction.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.evlavio.clean.mark.R;

/** Binding of R.layout.h6. */
public class LayoutH6Binding extends bindings.LayoutBinding {
    /**
     * Cast to RecyclerView; a different widget at the list id throws ClassCastException in the
     * constructor.
     */
    public final RecyclerView list;
    public final TextView status;

    /**
     * setRootTag follows both lookups.
     */
    public LayoutH6Binding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.list = (RecyclerView) root.findViewById(R.id.list);
        this.status = (TextView) root.findViewById(R.id.status);
        setRootTag(root);
    }
}
