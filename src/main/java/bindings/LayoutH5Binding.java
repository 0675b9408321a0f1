/*
 * Holds a single field, the empty view, resolved once from the given root.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evlavio.clean.mark.R;

/** Binding of R.layout.h5. */
public class LayoutH5Binding extends bindings.LayoutBinding {
    /**
     * Plain View type, so no cast can fail; the field is null if the id is absent.
     */
    public final View emptyView;

    public LayoutH5Binding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.emptyView = root.findViewById(R.id.emptyView);
        setRootTag(root);
    }
}
