/*
 * Holds the views of an expandable group row: an expand arrow, an icon, a title, a check image and
 * a size text, stored once in final fields.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.d8, made by bindings.LayoutD8Binding. */
public abstract class ItemCleanGroupBinding extends bindings.LayoutBinding {
    public final ImageView ivArrow;
    public final ImageView ivIcon;
    public final TextView tvTitle;
    /**
     * An ImageView rather than a CheckBox, so checked state is shown by the image set on it, not
     * by a built-in checked flag.
     */
    public final ImageView ivCheck;
    public final TextView tvSize;

    protected ItemCleanGroupBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivArrow, ImageView ivIcon, TextView tvTitle, ImageView ivCheck, TextView tvSize) {
        super(bindingComponent, root, localFieldCount);
        this.ivArrow = ivArrow;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.ivCheck = ivCheck;
        this.tvSize = tvSize;
    }
}
