/*
 * Binds layout a5 to FolderBinding, whose single field is the included content view bound as
 * layout h6.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.FolderBinding;

/** Binding of R.layout.a5. */
public class LayoutA5Binding extends FolderBinding {
    public LayoutA5Binding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (LayoutH6Binding) bind(bindingComponent, root.findViewById(R.id.content), R.layout.h6));
        setRootTag(root);
    }
}
