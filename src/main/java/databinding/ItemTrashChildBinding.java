/*
 * Holds the views of a child row in a trash list: an icon, a title, a check image and a size text,
 * stored once in final fields.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.d9, made by bindings.LayoutD9Binding. */
public abstract class ItemTrashChildBinding extends bindings.LayoutBinding {
    public final ImageView ivIcon;
    public final TextView tvTitle;
    /**
     * An ImageView, so selection is shown by the image set on it rather than by a checked flag.
     */
    public final ImageView ivCheck;
    public final TextView tvSize;

    protected ItemTrashChildBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivIcon, TextView tvTitle, ImageView ivCheck, TextView tvSize) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.ivCheck = ivCheck;
        this.tvSize = tvSize;
    }
}
