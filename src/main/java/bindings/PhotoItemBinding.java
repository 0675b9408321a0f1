/*
 * Abstract holder of one photo cell: the photo and the more-count text over it. A subclass passes
 * both in along with what LayoutBinding needs.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.hd, made by bindings.LayoutHdBinding. */
public abstract class PhotoItemBinding extends bindings.LayoutBinding {
    public final TextView tvMoreCount;
    public final ImageView ivPhoto;

    protected PhotoItemBinding(Object bindingComponent, View root, int localFieldCount, TextView tvMoreCount, ImageView ivPhoto) {
        super(bindingComponent, root, localFieldCount);
        this.tvMoreCount = tvMoreCount;
        this.ivPhoto = ivPhoto;
    }
}
