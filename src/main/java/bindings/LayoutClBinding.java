/*
 * Finds four views of one layout and hands them to the HistoryItemBinding constructor; this class
 * declares no fields of its own.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.HistoryItemBinding;

/** Binding of R.layout.cl. */
public class LayoutClBinding extends HistoryItemBinding {
    /**
     * The lookups are passed in the order the superclass constructor takes them, so reordering ids
     * here would hand the wrong view to a parameter or fail a cast.
     */
    public LayoutClBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (ImageView) root.findViewById(R.id.iconImage), (TextView) root.findViewById(R.id.titleText), (TextView) root.findViewById(R.id.timeText), (TextView) root.findViewById(R.id.contentText));
        setRootTag(root);
    }
}
