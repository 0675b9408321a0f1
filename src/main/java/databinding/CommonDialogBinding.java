/*
 * Holds ten views of a dialog layout, named by single letters: seven TextViews and three plain
 * Views, each kept in a final field.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.bw, made by bindings.LayoutBwBinding. */
public abstract class CommonDialogBinding extends bindings.LayoutBinding {
    public final TextView y;
    public final TextView v;
    public final View u;
    public final TextView x;
    public final View t;
    public final TextView w;
    public final TextView r;
    public final TextView q;
    public final View p;
    public final TextView s;

    /**
     * Arguments are assigned by position, not in alphabetical order; swapping two TextView
     * arguments in the subclass call would still compile yet bind the wrong views.
     */
    protected CommonDialogBinding(Object bindingComponent, View root, int localFieldCount, TextView y, TextView v, View u, TextView x, View t, TextView w, TextView r, TextView q, View p, TextView s) {
        super(bindingComponent, root, localFieldCount);
        this.y = y;
        this.v = v;
        this.u = u;
        this.x = x;
        this.t = t;
        this.w = w;
        this.r = r;
        this.q = q;
        this.p = p;
        this.s = s;
    }
}
