/*
 * Passes an icon, a name label and an untyped container view to the ItemImageBinding constructor,
 * then calls setRootTag.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;

/** Binding of R.layout.dh. */
public class LayoutDhBinding extends ItemImageBinding {
    /**
     * The container lookup accepts any View class.
     */
    public LayoutDhBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (ImageView) root.findViewById(R.id.icon), (TextView) root.findViewById(R.id.name), root.findViewById(R.id.container));
        setRootTag(root);
    }
}
