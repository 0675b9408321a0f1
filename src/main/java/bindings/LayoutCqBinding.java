/*
 * Passes the icon and title views of one layout to the ScanCardBinding constructor, then calls
 * setRootTag; no state is kept in this class.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.ScanCardBinding;

/** Binding of R.layout.cq. */
public class LayoutCqBinding extends ScanCardBinding {
    /**
     * Either lookup yields null if its id is absent from the tree.
     */
    public LayoutCqBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (ImageView) root.findViewById(R.id.ivIcon), (TextView) root.findViewById(R.id.tvTitle));
        setRootTag(root);
    }
}
