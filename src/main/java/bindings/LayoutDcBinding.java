/*
 * Looks up an ad container, a tools container and a title label of one layout and forwards them to
 * the ToolItemBinding constructor.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.ToolItemBinding;

/** Binding of R.layout.dc. */
public class LayoutDcBinding extends ToolItemBinding {
    /**
     * Both containers are cast to LinearLayout, so changing either to another layout class in the
     * layout would throw here.
     */
    public LayoutDcBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (LinearLayout) root.findViewById(R.id.adContainer), (LinearLayout) root.findViewById(R.id.tools), (TextView) root.findViewById(R.id.title));
        setRootTag(root);
    }
}
