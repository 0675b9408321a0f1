/*
 * Exposes the RecyclerView of a file-type dialog layout; whoever shows the dialog supplies its
 * adapter and layout manager.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of R.layout.dn, made by bindings.LayoutDnBinding. */
public abstract class DialogFileTypeBinding extends bindings.LayoutBinding {
    public final RecyclerView recyclerView;

    protected DialogFileTypeBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
