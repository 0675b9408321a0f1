/*
 * Binds a layout with no looked-up views: the root goes straight to the StringItemBinding
 * constructor, followed by setRootTag.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.StringItemBinding;

/** Binding of R.layout.cr. */
public class LayoutCrBinding extends StringItemBinding {
    public LayoutCrBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
