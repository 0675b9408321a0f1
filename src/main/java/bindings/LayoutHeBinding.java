/*
 * Passes an untyped container and icon of one layout to the LayoutPhotoResultBinding constructor,
 * then calls setRootTag.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.LayoutPhotoResultBinding;

/** Binding of R.layout.he. */
public class LayoutHeBinding extends LayoutPhotoResultBinding {
    public LayoutHeBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, root.findViewById(R.id.container), root.findViewById(R.id.icon));
        setRootTag(root);
    }
}
