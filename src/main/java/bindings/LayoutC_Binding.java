/*
 * Passes the c_ layout's actionButton as a TextView to VirusScanAnimBinding and tags the root so
 * the binding can be reached from it.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.VirusScanAnimBinding;

/** Binding of R.layout.c_. */
public class LayoutC_Binding extends VirusScanAnimBinding {
    public LayoutC_Binding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (TextView) root.findViewById(R.id.actionButton));
        setRootTag(root);
    }
}
