/*
 * Passes a date label and a divider of one layout to the PhotoDateBinding constructor.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;

/** Binding of R.layout.cz. */
public class LayoutCzBinding extends PhotoDateBinding {
    /**
     * Only dateText is cast; the divider is accepted as any View.
     */
    public LayoutCzBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (TextView) root.findViewById(R.id.dateText), root.findViewById(R.id.divider));
        setRootTag(root);
    }
}
