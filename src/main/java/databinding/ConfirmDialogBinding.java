/*
 * Holds six views of a confirmation dialog layout, named by single letters: five TextViews and one
 * plain View, each stored once in a final field.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.bx, made by bindings.LayoutBxBinding. */
public abstract class ConfirmDialogBinding extends bindings.LayoutBinding {
    public final TextView r;
    public final TextView q;
    public final TextView u;
    public final TextView t;
    public final View p;
    public final TextView s;

    /**
     * Several parameters share the TextView type, so their order in the subclass call alone
     * decides which field gets which view.
     */
    protected ConfirmDialogBinding(Object bindingComponent, View root, int localFieldCount, TextView r, TextView q, TextView u, TextView t, View p, TextView s) {
        super(bindingComponent, root, localFieldCount);
        this.r = r;
        this.q = q;
        this.u = u;
        this.t = t;
        this.p = p;
        this.s = s;
    }
}
