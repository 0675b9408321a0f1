/*
 * Abstract holder of a photo category's views: the title and size text, the RecyclerView of photos
 * and the more layout. A subclass finds the views and passes them in, and the component, root and
 * local field count go on to LayoutBinding.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of R.layout.dp, made by bindings.LayoutDpBinding. */
public abstract class PhotoCategoryBinding extends bindings.LayoutBinding {
    public final TextView tvTitle;
    public final TextView tvSize;
    public final RecyclerView rvPhotos;
    public final View layoutMore;

    protected PhotoCategoryBinding(Object bindingComponent, View root, int localFieldCount, TextView tvTitle, TextView tvSize, RecyclerView rvPhotos, View layoutMore) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.tvSize = tvSize;
        this.rvPhotos = rvPhotos;
        this.layoutMore = layoutMore;
    }
}
