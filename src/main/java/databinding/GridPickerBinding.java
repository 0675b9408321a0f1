/*
 * Holds the views of a grid picker: a confirm button, a RecyclerView for the grid and a content
 * layout around them, each stored once in a final field.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of R.layout.b1, made by bindings.LayoutB1Binding. */
public abstract class GridPickerBinding extends bindings.LayoutBinding {
    public final TextView confirmButton;
    public final RecyclerView recyclerView;
    public final View contentLayout;

    /**
     * The grid's adapter and span setup are applied to recyclerView by the code that owns this
     * binding.
     */
    protected GridPickerBinding(Object bindingComponent, View root, int localFieldCount, TextView confirmButton, RecyclerView recyclerView, View contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
    }
}
