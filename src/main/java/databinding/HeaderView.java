/*
 * Holds two plain views of a header layout, named by single letters, each stored once in a final
 * field.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.ha, made by bindings.LayoutHaBinding. */
public abstract class HeaderView extends bindings.LayoutBinding {
    public final View p;
    public final View q;

    protected HeaderView(Object bindingComponent, View root, int localFieldCount, View p, View q) {
        super(bindingComponent, root, localFieldCount);
        this.p = p;
        this.q = q;
    }
}
