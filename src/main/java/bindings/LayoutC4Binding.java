/*
 * Binds the c4 layout to HomeBinding with its list and two included layouts.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.evlavio.clean.mark.R;
import databinding.HomeBinding;

/** Binding of R.layout.c4. */
public class LayoutC4Binding extends HomeBinding {
    public LayoutC4Binding(View root, DataBindingComponent bindingComponent) {
        // card gets a LayoutH7Binding, and pager gets a LayoutAwBinding whose viewPager and
        // tabLayout fields come from the aw layout.
        super(bindingComponent, root, 0, (RecyclerView) root.findViewById(R.id.recyclerView), (LayoutH7Binding) bind(bindingComponent, root.findViewById(R.id.card), R.layout.h7), (LayoutAwBinding) bind(bindingComponent, root.findViewById(R.id.pager), R.layout.aw));
        setRootTag(root);
    }
}
