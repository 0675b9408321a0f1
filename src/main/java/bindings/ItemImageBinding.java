/*
 * An abstract binding base exposing a row's icon, name and container as final fields; the
 * container is a plain View. The constructor stores the given views and forwards the rest to
 * LayoutBinding.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.dh, made by bindings.LayoutDhBinding. */
public abstract class ItemImageBinding extends bindings.LayoutBinding {
    public final ImageView icon;
    public final TextView name;
    public final View container;

    protected ItemImageBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView name, View container) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.name = name;
        this.container = container;
    }
}
