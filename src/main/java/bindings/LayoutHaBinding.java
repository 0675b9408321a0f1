/*
 * Passes a progress layout and a progress icon, both untyped, to the HeaderView constructor before
 * setRootTag.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.HeaderView;

/** Binding of R.layout.ha. */
public class LayoutHaBinding extends HeaderView {
    public LayoutHaBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, root.findViewById(R.id.progressLayout), root.findViewById(R.id.progressIcon));
        setRootTag(root);
    }
}
