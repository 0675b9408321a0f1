/*
 * Finds a check box, a selected mask, a path label and a thumbnail of one layout and passes them
 * to the ChildItemBinding constructor.
 */
package bindings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.ChildItemBinding;

/** Binding of R.layout.d5. */
public class LayoutD5Binding extends ChildItemBinding {
    /**
     * The mask is passed untyped; the check box, label and thumbnail are each cast before the
     * superclass sees them.
     */
    public LayoutD5Binding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (CheckBox) root.findViewById(R.id.checkBox), root.findViewById(R.id.selectedMask), (TextView) root.findViewById(R.id.pathText), (ImageView) root.findViewById(R.id.thumbnail));
        setRootTag(root);
    }
}
