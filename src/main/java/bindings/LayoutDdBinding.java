/*
 * Collects seven views of one row, an overlay, a thumbnail, a title, a check image and size,
 * duration and date labels, and hands them to the ItemVideoChildBinding constructor.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.ItemVideoChildBinding;

/** Binding of R.layout.dd. */
public class LayoutDdBinding extends ItemVideoChildBinding {
    /**
     * Only overlay is untyped; the four TextViews sit at separate positions, so their order must
     * follow the superclass parameters.
     */
    public LayoutDdBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, root.findViewById(R.id.overlay), (ImageView) root.findViewById(R.id.ivThumb), (TextView) root.findViewById(R.id.tvTitle), (ImageView) root.findViewById(R.id.ivCheck), (TextView) root.findViewById(R.id.tvSize), (TextView) root.findViewById(R.id.tvDuration), (TextView) root.findViewById(R.id.tvDate));
        setRootTag(root);
    }
}
