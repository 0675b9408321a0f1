/*
 * Exposes the views of a group header row: a select-all text and a date text, stored once in final
 * fields.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.d4, made by bindings.LayoutD4Binding. */
public abstract class GroupItemBinding extends bindings.LayoutBinding {
    public final TextView selectAllText;
    public final TextView dateText;

    /**
     * Both views are TextViews, so their order in the subclass call alone decides which field gets
     * which view.
     */
    protected GroupItemBinding(Object bindingComponent, View root, int localFieldCount, TextView selectAllText, TextView dateText) {
        super(bindingComponent, root, localFieldCount);
        this.selectAllText = selectAllText;
        this.dateText = dateText;
    }
}
