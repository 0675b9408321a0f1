/*
 * Gives ToolBinding the c6 layout's RecyclerView and an uncast spacer view, then tags the root so
 * the binding can be retrieved from it.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.evlavio.clean.mark.R;
import databinding.ToolBinding;

/** Binding of R.layout.c6. */
public class LayoutC6Binding extends ToolBinding {
    public LayoutC6Binding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (RecyclerView) root.findViewById(R.id.recyclerView), root.findViewById(R.id.spacerView));
        setRootTag(root);
    }
}
