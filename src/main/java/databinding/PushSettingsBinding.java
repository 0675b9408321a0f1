package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.ax, made by bindings.LayoutAxBinding. */
public abstract class PushSettingsBinding extends bindings.LayoutBinding {
    public final View p;
    public final View q;
    public final View r;
    public final View s;
    public final View t;
    public final View u;
    public final View w;

    protected PushSettingsBinding(Object bindingComponent, View root, int localFieldCount, View p, View q, View r, View s, View t, View u, View w) {
        super(bindingComponent, root, localFieldCount);
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.w = w;
    }
}
