/*
 * Gathers the icon, title, check image and size label of one child row and forwards them to the
 * ItemTrashChildBinding constructor.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.ItemTrashChildBinding;

/** Binding of R.layout.d9. */
public class LayoutD9Binding extends ItemTrashChildBinding {
    /**
     * Each lookup is cast; a missing id yields null rather than an exception.
     */
    public LayoutD9Binding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (ImageView) root.findViewById(R.id.ivIcon), (TextView) root.findViewById(R.id.tvTitle), (ImageView) root.findViewById(R.id.ivCheck), (TextView) root.findViewById(R.id.tvSize));
        setRootTag(root);
    }
}
