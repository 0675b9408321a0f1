/*
 * Fills ScanBinding from the c5 layout with a list, a header, a background, left and right
 * controls, a center view, a title and a footer.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.evlavio.clean.mark.R;
import databinding.ScanBinding;

/** Binding of R.layout.c5. */
public class LayoutC5Binding extends ScanBinding {
    public LayoutC5Binding(View root, DataBindingComponent bindingComponent) {
        // The second slot, which the b3 binding fills with actionButton, gets null here. Code that
        // reads that field must handle null when this layout is in use.
        super(bindingComponent, root, 0, (RecyclerView) root.findViewById(R.id.recyclerView), null, root.findViewById(R.id.headerView), root.findViewById(R.id.backgroundView), root.findViewById(R.id.leftButton), (ImageView) root.findViewById(R.id.leftIcon), (TextView) root.findViewById(R.id.leftText), (TextView) root.findViewById(R.id.rightText), root.findViewById(R.id.centerView), (TextView) root.findViewById(R.id.titleText), (ImageView) root.findViewById(R.id.rightIcon), root.findViewById(R.id.footer));
        setRootTag(root);
    }
}
