/*
 * Looks up a check box, a name label, an icon and a divider under the root and forwards them to
 * the CheckableItemBinding constructor; this class declares no fields.
 */
package bindings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.CheckableItemBinding;

/** Binding of R.layout.cu. */
public class LayoutCuBinding extends CheckableItemBinding {
    /**
     * Only the divider is passed without a cast, so it can be any kind of view.
     */
    public LayoutCuBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (CheckBox) root.findViewById(R.id.checkBox), (TextView) root.findViewById(R.id.nameText), (ImageView) root.findViewById(R.id.iconImage), root.findViewById(R.id.divider));
        setRootTag(root);
    }
}
