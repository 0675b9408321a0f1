/*
 * Binds a layout with no looked-up views, giving only the root to the LayoutPhotoEmptyBinding
 * constructor.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.LayoutPhotoEmptyBinding;

/** Binding of R.layout.hc. */
public class LayoutHcBinding extends LayoutPhotoEmptyBinding {
    public LayoutHcBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
