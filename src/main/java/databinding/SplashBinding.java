/*
 * Holds the loading view and the three views of a policy section on the start screen. All are
 * plain View references set at construction.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.ay, made by bindings.LayoutAyBinding. */
public abstract class SplashBinding extends bindings.LayoutBinding {
    public final View loadingView;
    public final View policyContainer;
    public final View policyMask;
    public final View policyFooter;

    /**
     * All four arguments are View, so only their order maps each one to its field.
     */
    protected SplashBinding(Object bindingComponent, View root, int localFieldCount, View loadingView, View policyContainer, View policyMask, View policyFooter) {
        super(bindingComponent, root, localFieldCount);
        this.loadingView = loadingView;
        this.policyContainer = policyContainer;
        this.policyMask = policyMask;
        this.policyFooter = policyFooter;
    }
}
