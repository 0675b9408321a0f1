/*
 * Holds its layout's title, description, image, submit text and back view as final fields, set
 * once by the protected constructor after LayoutBinding gets the binding component, root and local
 * field count.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.ap, made by bindings.LayoutApBinding. */
public abstract class ActivityRcmdBinding extends bindings.LayoutBinding {
    public final TextView tvTitle;
    public final TextView tvDesc;
    public final ImageView ivImg;
    public final TextView tvSubmit;
    /**
     * Typed only as View, so the layout may use any view type for it.
     */
    public final View llBack;

    protected ActivityRcmdBinding(Object bindingComponent, View root, int localFieldCount, TextView tvTitle, TextView tvDesc, ImageView ivImg, TextView tvSubmit, View llBack) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.tvDesc = tvDesc;
        this.ivImg = ivImg;
        this.tvSubmit = tvSubmit;
        this.llBack = llBack;
    }
}
