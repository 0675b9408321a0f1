/*
 * Holds the icon, title, description and content area of one scan row, fixed at construction.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.cp, made by bindings.LayoutCpBinding. */
public abstract class ScanItemBinding extends bindings.LayoutBinding {
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvDesc;
    public final View contentLayout;

    /**
     * tvTitle and tvDesc are both TextView, so argument order alone keeps the title and
     * description apart.
     */
    protected ScanItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivIcon, TextView tvTitle, TextView tvDesc, View contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvDesc = tvDesc;
        this.contentLayout = contentLayout;
    }
}
