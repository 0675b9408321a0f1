/*
 * Fetches the list, switch, hint and tip views of the ak layout and passes them to
 * SearchResultBinding, casting the list and the switch to their widget types.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.evlavio.clean.mark.R;
import databinding.SearchResultBinding;

/** Binding of R.layout.ak. */
public class LayoutAkBinding extends SearchResultBinding {
    public LayoutAkBinding(View root, DataBindingComponent bindingComponent) {
        // A cast throws ClassCastException if the view under that id has another type. An id
        // absent from the layout passes null.
        super(bindingComponent, root, 0, (RecyclerView) root.findViewById(R.id.recyclerView), (com.evlavio.clean.app.scan.ui.SwitcherItemView) root.findViewById(R.id.switchView), root.findViewById(R.id.hintView), root.findViewById(R.id.tipView));
        setRootTag(root);
    }
}
