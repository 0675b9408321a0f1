/*
 * Holds its layout's icon, title and count texts, action view and permission list as final fields,
 * set once by the protected constructor after LayoutBinding gets the binding component, root and
 * local field count.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of R.layout.as, made by bindings.LayoutAsBinding. */
public abstract class ActivityPermissionDetailBinding extends bindings.LayoutBinding {
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvCount;
    /**
     * Typed only as View, so the layout may use any view type here.
     */
    public final View btnAction;
    public final RecyclerView rvPermissions;

    protected ActivityPermissionDetailBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivIcon, TextView tvTitle, TextView tvCount, View btnAction, RecyclerView rvPermissions) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvCount = tvCount;
        this.btnAction = btnAction;
        this.rvPermissions = rvPermissions;
    }
}
