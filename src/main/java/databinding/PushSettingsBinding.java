/*
 * Keeps six SwitcherItemView references and one plain View for a settings screen. A concrete
 * subclass sets all of them once through the protected constructor.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.evlavio.clean.app.scan.ui.SwitcherItemView;

/** Binding of R.layout.ax, made by bindings.LayoutAxBinding. */
public abstract class PushSettingsBinding extends bindings.LayoutBinding {
    public final SwitcherItemView p;
    public final SwitcherItemView q;
    public final SwitcherItemView r;
    public final SwitcherItemView s;
    public final SwitcherItemView t;
    public final SwitcherItemView u;
    public final View w;

    /**
     * The six switcher arguments share one type, so only argument order ties each one to p through
     * u. A swap among them compiles silently.
     */
    protected PushSettingsBinding(Object bindingComponent, View root, int localFieldCount, SwitcherItemView p, SwitcherItemView q, SwitcherItemView r, SwitcherItemView s, SwitcherItemView t, SwitcherItemView u, View w) {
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
