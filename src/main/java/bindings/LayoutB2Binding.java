/*
 * Passes the b2 layout's primary and secondary buttons, as TextViews, to ActivityVirusScanBinding
 * and tags the root so the binding can be retrieved from it.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import t6.ActivityVirusScanBinding;

/** Binding of R.layout.b2. */
public class LayoutB2Binding extends ActivityVirusScanBinding {
    public LayoutB2Binding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (TextView) root.findViewById(R.id.btnPrimary), (TextView) root.findViewById(R.id.btnSecondary));
        setRootTag(root);
    }
}
