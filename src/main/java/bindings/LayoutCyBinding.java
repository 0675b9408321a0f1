/*
 * Looks up six views of one layout, three of them text views, and forwards them in a fixed order
 * to the PhotoGroupItemBinding constructor.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.PhotoGroupItemBinding;

/** Binding of R.layout.cy. */
public class LayoutCyBinding extends PhotoGroupItemBinding {
    /**
     * expandedLine and headerLayout go through untyped; arrowImage must be an ImageView and the
     * three labels TextViews, or the cast throws.
     */
    public LayoutCyBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (ImageView) root.findViewById(R.id.arrowImage), root.findViewById(R.id.expandedLine), root.findViewById(R.id.headerLayout), (TextView) root.findViewById(R.id.nameText), (TextView) root.findViewById(R.id.countText), (TextView) root.findViewById(R.id.selectAllText));
        setRootTag(root);
    }
}
