/*
 * An abstract binding base exposing a row's icon, name and check box as final fields. The
 * constructor takes the three views ready-made and stores them. It forwards the component, root
 * and local field count to LayoutBinding.
 */
package bindings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.de, made by bindings.LayoutDeBinding. */
public abstract class ItemCheckableBinding extends bindings.LayoutBinding {
    public final ImageView icon;
    public final TextView name;
    public final CheckBox checkBox;

    protected ItemCheckableBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView name, CheckBox checkBox) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.name = name;
        this.checkBox = checkBox;
    }
}
