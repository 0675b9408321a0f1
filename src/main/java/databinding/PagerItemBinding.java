/*
 * Exposes the ViewPager2 of a pager layout and a static inflate; the owner of this binding
 * supplies the pager's adapter.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.evlavio.clean.mark.R;

/** Binding of R.layout.cw, made by bindings.LayoutCwBinding. */
public abstract class PagerItemBinding extends bindings.LayoutBinding {
    public final ViewPager2 viewPager;

    protected PagerItemBinding(Object bindingComponent, View root, int localFieldCount, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
    }

    /**
     * Passes the parent and attach flag through to DataBindingUtil; with attachToRoot true the
     * inflated layout is added to root during the call.
     */
    public static PagerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cw, root, attachToRoot);
    }
}
