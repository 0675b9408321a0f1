/*
 * Abstract holder of a single thumbnail ImageView, which a subclass passes in; the remaining
 * arguments go to LayoutBinding.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.d3, made by bindings.LayoutD3Binding. */
public abstract class PhotoThumbBinding extends bindings.LayoutBinding {
    public final ImageView ivThumb;

    protected PhotoThumbBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivThumb) {
        super(bindingComponent, root, localFieldCount);
        this.ivThumb = ivThumb;
    }
}
