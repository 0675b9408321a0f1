/*
 * Binds the aj layout to FunctionBinding without looking up any views, passing only the root and
 * zero observable fields, then tags the root.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import binding.FunctionBinding;
import com.evlavio.clean.mark.R;

/** Binding of R.layout.aj. */
public class LayoutAjBinding extends FunctionBinding {
    public LayoutAjBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
