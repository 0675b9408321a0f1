/*
 * Holds the views of a video child row: an overlay view, a thumbnail, a check image and texts for
 * title, size, duration and date, stored once in final fields.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.dd, made by bindings.LayoutDdBinding. */
public abstract class ItemVideoChildBinding extends bindings.LayoutBinding {
    public final View overlay;
    public final ImageView ivThumb;
    public final TextView tvTitle;
    public final ImageView ivCheck;
    public final TextView tvSize;
    public final TextView tvDuration;
    public final TextView tvDate;

    /**
     * Four parameters are TextViews, so title, size, duration and date must be passed in exactly
     * this order.
     */
    protected ItemVideoChildBinding(Object bindingComponent, View root, int localFieldCount, View overlay, ImageView ivThumb, TextView tvTitle, ImageView ivCheck, TextView tvSize, TextView tvDuration, TextView tvDate) {
        super(bindingComponent, root, localFieldCount);
        this.overlay = overlay;
        this.ivThumb = ivThumb;
        this.tvTitle = tvTitle;
        this.ivCheck = ivCheck;
        this.tvSize = tvSize;
        this.tvDuration = tvDuration;
        this.tvDate = tvDate;
    }
}
