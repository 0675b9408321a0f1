/*
 * Gathers the cbSelect, ivSelected, tvBest and ivPhoto views of one layout and forwards them to
 * the PhotoGroupChildBinding constructor.
 */
package bindings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;

/** Binding of R.layout.cx. */
public class LayoutCxBinding extends PhotoGroupChildBinding {
    /**
     * All four are cast, so each id must name a view of the expected class or construction fails.
     */
    public LayoutCxBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (CheckBox) root.findViewById(R.id.cbSelect), (ImageView) root.findViewById(R.id.ivSelected), (TextView) root.findViewById(R.id.tvBest), (ImageView) root.findViewById(R.id.ivPhoto));
        setRootTag(root);
    }
}
