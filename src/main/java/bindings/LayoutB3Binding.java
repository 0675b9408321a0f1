/*
 * Fills ScanBinding from the b3 layout, which supplies only a list and an action button.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.evlavio.clean.mark.R;
import databinding.ScanBinding;

/** Binding of R.layout.b3. */
public class LayoutB3Binding extends ScanBinding {
    public LayoutB3Binding(View root, DataBindingComponent bindingComponent) {
        // The remaining ten slots get null, so code using ScanBinding must null-check them when
        // this layout is in use. The c5 binding fills those slots instead.
        super(bindingComponent, root, 0, (RecyclerView) root.findViewById(R.id.recyclerView), (TextView) root.findViewById(R.id.actionButton), null, null, null, null, null, null, null, null, null, null);
        setRootTag(root);
    }
}
