/*
 * Passes six views of the bx layout to ConfirmDialogBinding, with five cast to TextView and p as a
 * plain View.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.ConfirmDialogBinding;

/** Binding of R.layout.bx. */
public class LayoutBxBinding extends ConfirmDialogBinding {
    public LayoutBxBinding(View root, DataBindingComponent bindingComponent) {
        // The ids follow the order r, q, u, t, p, s expected by the superclass constructor, not
        // alphabetical order.
        super(bindingComponent, root, 0, (TextView) root.findViewById(R.id.r), (TextView) root.findViewById(R.id.q), (TextView) root.findViewById(R.id.u), (TextView) root.findViewById(R.id.t), root.findViewById(R.id.p), (TextView) root.findViewById(R.id.s));
        setRootTag(root);
    }
}
