/*
 * Gives the aw layout a binding that keeps its own public ViewPager2 and TabLayout fields on top
 * of LayoutBinding, where no variables or expressions exist.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.evlavio.clean.mark.R;
import com.google.android.material.tabs.TabLayout;

/** Binding of R.layout.aw. */
public class LayoutAwBinding extends bindings.LayoutBinding {
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;

    /**
     * The fields are assigned before setRootTag, so the binding is complete before it is reachable
     * from the root. The c4 binding builds one of these for its pager include.
     */
    public LayoutAwBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.viewPager = (ViewPager2) root.findViewById(R.id.viewPager);
        this.tabLayout = (TabLayout) root.findViewById(R.id.tabLayout);
        setRootTag(root);
    }
}
