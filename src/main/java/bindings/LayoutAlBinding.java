/*
 * Assembles RepeatFileBinding from the al layout: an ad container, a loading progress bar, and
 * three included layouts, each wrapped in its own child binding.
 */
package bindings;

import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.RepeatFileBinding;

/** Binding of R.layout.al. */
public class LayoutAlBinding extends RepeatFileBinding {
    public LayoutAlBinding(View root, DataBindingComponent bindingComponent) {
        // contentBinding gets LayoutCaBinding, selectBar gets LayoutC2Binding and scanningLayout
        // gets LayoutC8Binding. Each layout id passed to bind must be the layout actually included
        // there.
        super(bindingComponent, root, 0, (ViewGroup) root.findViewById(R.id.adContainer), (LayoutCaBinding) bind(bindingComponent, root.findViewById(R.id.contentBinding), R.layout.ca), (androidx.core.widget.ContentLoadingProgressBar) root.findViewById(R.id.loadingBinding), (LayoutC2Binding) bind(bindingComponent, root.findViewById(R.id.selectBar), R.layout.c2), (LayoutC8Binding) bind(bindingComponent, root.findViewById(R.id.scanningLayout), R.layout.c8));
        setRootTag(root);
    }
}
