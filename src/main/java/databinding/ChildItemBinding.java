/*
 * Holds the views of a selectable child row: a check box, a mask view shown over a selected item,
 * a path text and a thumbnail image, all set once through the protected constructor.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.d5, made by bindings.LayoutD5Binding. */
public abstract class ChildItemBinding extends bindings.LayoutBinding {
    public final CheckBox checkBox;
    public final View selectedMask;
    public final TextView pathText;
    public final ImageView thumbnail;

    /**
     * All four views are final, so a row keeps the same view objects for as long as the binding
     * lives.
     */
    protected ChildItemBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox, View selectedMask, TextView pathText, ImageView thumbnail) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.selectedMask = selectedMask;
        this.pathText = pathText;
        this.thumbnail = thumbnail;
    }
}
