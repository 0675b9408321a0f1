/*
 * Finds an icon, a name label and a check box in one layout and passes them to the
 * ItemCheckableBinding constructor.
 */
package bindings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;

/** Binding of R.layout.de. */
public class LayoutDeBinding extends ItemCheckableBinding {
    /**
     * All three are cast; the check box must be a CheckBox or one of its subclasses.
     */
    public LayoutDeBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (ImageView) root.findViewById(R.id.icon), (TextView) root.findViewById(R.id.name), (CheckBox) root.findViewById(R.id.checkBox));
        setRootTag(root);
    }
}
