/*
 * Looks up ten views of the bw layout by short ids and passes them to CommonDialogBinding, casting
 * seven of them to TextView.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.CommonDialogBinding;

/** Binding of R.layout.bw. */
public class LayoutBwBinding extends CommonDialogBinding {
    public LayoutBwBinding(View root, DataBindingComponent bindingComponent) {
        // The ids go in the order y, v, u, x, t, w, r, q, p, s, which must follow the superclass
        // parameters. Swapping two TextView slots would not fail at run time.
        super(bindingComponent, root, 0, (TextView) root.findViewById(R.id.y), (TextView) root.findViewById(R.id.v), root.findViewById(R.id.u), (TextView) root.findViewById(R.id.x), root.findViewById(R.id.t), (TextView) root.findViewById(R.id.w), (TextView) root.findViewById(R.id.r), (TextView) root.findViewById(R.id.q), root.findViewById(R.id.p), (TextView) root.findViewById(R.id.s));
        setRootTag(root);
    }
}
