/*
 * Holds the icon and three text views of one recommendation card, stored once by a concrete
 * subclass.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.d6, made by bindings.LayoutD6Binding. */
public abstract class RecommendCardItemBinding extends bindings.LayoutBinding {
    public final ImageView ivIcon;
    public final TextView tvAction;
    public final TextView tvTitle;
    public final TextView tvDesc;

    /**
     * tvAction, tvTitle and tvDesc are all TextView, so the subclass must pass them in exactly
     * this order for each to land in its named field.
     */
    protected RecommendCardItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivIcon, TextView tvAction, TextView tvTitle, TextView tvDesc) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.tvAction = tvAction;
        this.tvTitle = tvTitle;
        this.tvDesc = tvDesc;
    }
}
