/*
 * Holds the icon and title views of one scan card, each stored once by a concrete subclass through
 * the constructor.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.cq, made by bindings.LayoutCqBinding. */
public abstract class ScanCardBinding extends bindings.LayoutBinding {
    public final ImageView ivIcon;
    public final TextView tvTitle;

    /**
     * Calls bindings.LayoutBinding first, then keeps both views as passed.
     */
    protected ScanCardBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivIcon, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }
}
