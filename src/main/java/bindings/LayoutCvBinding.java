/*
 * Passes two untyped views, a click area and an inner root layout, to the MenuItemBinding
 * constructor.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.MenuItemBinding;

/** Binding of R.layout.cv. */
public class LayoutCvBinding extends MenuItemBinding {
    /**
     * No cast is applied to either lookup, so no ClassCastException can arise here.
     */
    public LayoutCvBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, root.findViewById(R.id.clickArea), root.findViewById(R.id.rootLayout));
        setRootTag(root);
    }
}
