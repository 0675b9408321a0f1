/*
 * Finds an item layout, an icon and a name label and gives them to the ToolSubItemBinding
 * constructor.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.ToolSubItemBinding;

/** Binding of R.layout.db. */
public class LayoutDbBinding extends ToolSubItemBinding {
    /**
     * itemLayout is untyped, so only the icon and name lookups can fail a cast.
     */
    public LayoutDbBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, root.findViewById(R.id.itemLayout), (ImageView) root.findViewById(R.id.icon), (TextView) root.findViewById(R.id.name));
        setRootTag(root);
    }
}
