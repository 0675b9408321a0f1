/*
 * Looks up an icon, a label and a value text in one row layout and passes them to the
 * BatteryRowBinding constructor.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.BatteryRowBinding;

/** Binding of R.layout.h3. */
public class LayoutH3Binding extends BatteryRowBinding {
    /**
     * label and value are both TextViews, so only their order tells them apart.
     */
    public LayoutH3Binding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (ImageView) root.findViewById(R.id.icon), (TextView) root.findViewById(R.id.label), (TextView) root.findViewById(R.id.value));
        setRootTag(root);
    }
}
