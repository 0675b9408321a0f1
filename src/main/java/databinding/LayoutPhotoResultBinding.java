/*
 * Exposes two plain views of a result layout, a container and an icon, each stored once in a final
 * field.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.he, made by bindings.LayoutHeBinding. */
public abstract class LayoutPhotoResultBinding extends bindings.LayoutBinding {

    public final View container;
    public final View icon;

    protected LayoutPhotoResultBinding(Object bindingComponent, View root, int localFieldCount, View container, View icon) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.icon = icon;
    }
}
