/*
 * Holds nine view references for one screen, each fixed at construction by a concrete subclass and
 * read afterwards through public final fields.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.ab, made by bindings.LayoutAbBinding. */
public abstract class PhotoListBinding extends bindings.LayoutBinding {
    public final CheckBox p;
    public final ViewGroup q;
    public final HeaderView r;
    public final FooterView s;
    public final View t;
    public final View u;
    public final ExpandableListView v;
    public final TextView x;
    public final ExtraView y;

    /**
     * The super call comes first, then each argument is copied into the field of the same name. t
     * and u share the View type, so a subclass that swaps them still compiles but binds each name
     * to the other view.
     */
    protected PhotoListBinding(Object bindingComponent, View root, int localFieldCount, CheckBox p, ViewGroup q, HeaderView r, FooterView s, View t, View u, ExpandableListView v, TextView x, ExtraView y) {
        super(bindingComponent, root, localFieldCount);
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.x = x;
        this.y = y;
    }
}
