/*
 * Binds a footer layout with a scan animation view, a title text and three views named by single
 * letters, and offers a static inflate that returns a detached instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evlavio.clean.mark.R;

/** Binding of R.layout.h_, made by bindings.LayoutH_Binding. */
public abstract class FooterView extends bindings.LayoutBinding {
    public final View r;
    public final View t;
    public final TextView s;
    public final com.evlavio.clean.app.cusview.ScanAnimView q;
    public final TextView titleText;

    /**
     * Three of the views share plain View or TextView types, so the subclass must pass them in
     * this exact order.
     */
    protected FooterView(Object bindingComponent, View root, int localFieldCount, View r, View t, TextView s, com.evlavio.clean.app.cusview.ScanAnimView q, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.r = r;
        this.t = t;
        this.s = s;
        this.q = q;
        this.titleText = titleText;
    }

    /**
     * With a null parent and attachToRoot false, the root comes back unattached and its layout_
     * attributes are dropped; the caller adds it to a list or container.
     */
    public static FooterView inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.h_, null, false);
    }
}
