/*
 * Passes an untyped container, a label and an icon to the IncludedListBinding constructor;
 * LayoutHgBinding casts three bound rows to this same superclass type.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.IncludedListBinding;

/** Binding of R.layout.h4. */
public class LayoutH4Binding extends IncludedListBinding {
    /**
     * The label comes before the icon here, the reverse of the order LayoutH3Binding uses.
     */
    public LayoutH4Binding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, root.findViewById(R.id.container), (TextView) root.findViewById(R.id.label), (ImageView) root.findViewById(R.id.icon));
        setRootTag(root);
    }
}
