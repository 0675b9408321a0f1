/*
 * Binds a layout with two views, one named by a single letter and an empty-state layout, and
 * offers a static inflate that builds a new detached instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evlavio.clean.mark.R;

/** Binding of R.layout.h9, made by bindings.LayoutH9Binding. */
public abstract class ExtraView extends bindings.LayoutBinding {
    public final View p;
    public final View emptyLayout;

    protected ExtraView(Object bindingComponent, View root, int localFieldCount, View p, View emptyLayout) {
        super(bindingComponent, root, localFieldCount);
        this.p = p;
        this.emptyLayout = emptyLayout;
    }

    /**
     * Inflates with no parent and without attaching, so the root is returned unattached and the
     * root's layout_ attributes are not resolved against any parent; the caller must add the root
     * to a container.
     */
    public static ExtraView inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.h9, null, false);
    }
}
