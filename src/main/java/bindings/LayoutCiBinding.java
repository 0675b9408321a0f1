/*
 * Holds the list and the button of one layout as fields, looked up once under the given root when
 * the binding is built.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.evlavio.clean.mark.R;

/** Binding of R.layout.ci. */
public class LayoutCiBinding extends bindings.LayoutBinding {
    public final RecyclerView recyclerView;
    public final TextView cleanButton;

    /**
     * setRootTag is called only after both fields are set.
     */
    public LayoutCiBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.recyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);
        this.cleanButton = (TextView) root.findViewById(R.id.cleanButton);
        setRootTag(root);
    }
}
