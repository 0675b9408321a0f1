/*
 * Wraps a single TextView, found by the text id, and passes it to the ItemTextBinding constructor.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.ItemTextBinding;

/** Binding of R.layout.d1. */
public class LayoutD1Binding extends ItemTextBinding {
    /**
     * A null result, when the id is missing, still passes the cast.
     */
    public LayoutD1Binding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (TextView) root.findViewById(R.id.text));
        setRootTag(root);
    }
}
