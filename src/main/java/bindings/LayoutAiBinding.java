/*
 * Builds the ai layout's binding, giving CleanResultBinding three views found by short ids, a
 * list, two buttons, an empty view and a child binding for the included cleaningLayout.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.evlavio.clean.mark.R;
import databinding.CleanResultBinding;

/** Binding of R.layout.ai. */
public class LayoutAiBinding extends CleanResultBinding {
    public LayoutAiBinding(View root, DataBindingComponent bindingComponent) {
        // bind with R.layout.cg creates the child LayoutCgBinding shown below. Its result is cast
        // because bind returns a plain ViewDataBinding.
        super(bindingComponent, root, 0, root.findViewById(R.id.p), root.findViewById(R.id.q), root.findViewById(R.id.r), (RecyclerView) root.findViewById(R.id.recyclerView), (TextView) root.findViewById(R.id.cleanButton), root.findViewById(R.id.emptyView), (TextView) root.findViewById(R.id.clearButton), (LayoutCgBinding) bind(bindingComponent, root.findViewById(R.id.cleaningLayout), R.layout.cg));
        setRootTag(root);
    }
}
