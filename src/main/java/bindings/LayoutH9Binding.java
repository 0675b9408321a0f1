/*
 * Passes an empty hint and an empty layout, both untyped, to the ExtraView constructor and then
 * calls setRootTag.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.ExtraView;

/** Binding of R.layout.h9. */
public class LayoutH9Binding extends ExtraView {
    public LayoutH9Binding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, root.findViewById(R.id.emptyHint), root.findViewById(R.id.emptyLayout));
        setRootTag(root);
    }
}
