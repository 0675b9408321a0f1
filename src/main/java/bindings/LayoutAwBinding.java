package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.evlavio.clean.mark.R;
import com.google.android.material.tabs.TabLayout;

/** Binding of R.layout.aw. */
public class LayoutAwBinding extends ViewDataBinding {
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;

    public LayoutAwBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.viewPager = (ViewPager2) root.findViewById(R.id.viewPager);
        this.tabLayout = (TabLayout) root.findViewById(R.id.tabLayout);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
