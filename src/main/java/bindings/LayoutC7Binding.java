/*
 * Passes the c7 layout's actionButton as a TextView to CleanScanAnimBinding. The c9 and c_
 * bindings do the same for their own base classes.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.CleanScanAnimBinding;

/** Binding of R.layout.c7. */
public class LayoutC7Binding extends CleanScanAnimBinding {
    public LayoutC7Binding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (TextView) root.findViewById(R.id.actionButton));
        setRootTag(root);
    }
}
