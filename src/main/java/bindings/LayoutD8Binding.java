/*
 * Looks up an arrow, an icon, a title, a check image and a size label of one group row and passes
 * them to the ItemCleanGroupBinding constructor.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.ItemCleanGroupBinding;

/** Binding of R.layout.d8. */
public class LayoutD8Binding extends ItemCleanGroupBinding {
    /**
     * Three of the five are ImageViews, so ivArrow, ivIcon and ivCheck could be swapped without
     * any cast failing.
     */
    public LayoutD8Binding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (ImageView) root.findViewById(R.id.ivArrow), (ImageView) root.findViewById(R.id.ivIcon), (TextView) root.findViewById(R.id.tvTitle), (ImageView) root.findViewById(R.id.ivCheck), (TextView) root.findViewById(R.id.tvSize));
        setRootTag(root);
    }
}
