/*
 * Holds the views of a list row with a check box, a name, an icon and a divider line, found once
 * by the concrete subclass and kept in final fields for the adapter that fills the row.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.cu, made by bindings.LayoutCuBinding. */
public abstract class CheckableItemBinding extends bindings.LayoutBinding {
    public final CheckBox checkBox;
    public final TextView nameText;
    public final ImageView iconImage;
    public final View divider;

    /**
     * Arguments are stored by position, so the subclass must pass them in this exact order.
     */
    protected CheckableItemBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox, TextView nameText, ImageView iconImage, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.nameText = nameText;
        this.iconImage = iconImage;
        this.divider = divider;
    }
}
