/*
 * Holds the views of an exit dialog: four TextViews and an ImageView named by single letters, plus
 * a ViewGroup that an ad view is placed into.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.by, made by bindings.LayoutByBinding. */
public abstract class ExitDialogBinding extends bindings.LayoutBinding {
    public final TextView t;
    public final TextView v;
    public final TextView r;
    public final TextView q;
    public final ImageView s;
    public final ViewGroup adContainer;

    /**
     * The ad container comes last; the other five views are assigned by position and must match
     * the subclass call.
     */
    protected ExitDialogBinding(Object bindingComponent, View root, int localFieldCount, TextView t, TextView v, TextView r, TextView q, ImageView s, ViewGroup adContainer) {
        super(bindingComponent, root, localFieldCount);
        this.t = t;
        this.v = v;
        this.r = r;
        this.q = q;
        this.s = s;
        this.adContainer = adContainer;
    }
}
