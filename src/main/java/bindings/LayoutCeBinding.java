/*
 * Passes the ce layout's tvTime as a TextView to PhotoGroupHeaderBinding, a class in this same
 * package, and tags the root with the binding.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;

/** Binding of R.layout.ce. */
public class LayoutCeBinding extends PhotoGroupHeaderBinding {
    public LayoutCeBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (TextView) root.findViewById(R.id.tvTime));
        setRootTag(root);
    }
}
