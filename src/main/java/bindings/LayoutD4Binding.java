/*
 * Looks up two labels, the select-all text and the date text, and forwards them to the
 * GroupItemBinding constructor.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.GroupItemBinding;

/** Binding of R.layout.d4. */
public class LayoutD4Binding extends GroupItemBinding {
    /**
     * Both ids must name TextViews; anything else fails the cast.
     */
    public LayoutD4Binding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (TextView) root.findViewById(R.id.selectAllText), (TextView) root.findViewById(R.id.dateText));
        setRootTag(root);
    }
}
