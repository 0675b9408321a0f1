/*
 * Finds the ViewPager2 of one layout and passes it to the PagerItemBinding constructor before
 * setRootTag.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.evlavio.clean.mark.R;
import databinding.PagerItemBinding;

/** Binding of R.layout.cw. */
public class LayoutCwBinding extends PagerItemBinding {
    /**
     * The cast requires the view at the viewPager id to be a ViewPager2 or a subclass of it.
     */
    public LayoutCwBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (ViewPager2) root.findViewById(R.id.viewPager));
        setRootTag(root);
    }
}
