/*
 * Binds the bv layout to AdLoadingBinding with no view lookups and zero observable fields, then
 * tags the root with the binding.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.AdLoadingBinding;

/** Binding of R.layout.bv. */
public class LayoutBvBinding extends AdLoadingBinding {
    public LayoutBvBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
