/*
 * Exposes the views of one screen layout as final fields: an ad container, a scan area with its
 * Lottie animation, and three included layouts that are held as nested bindings. A concrete
 * subclass finds these views once and hands them to the protected constructor, so callers reach
 * views through fields rather than by repeated lookups.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;
import bindings.LayoutCgBinding;
import bindings.LayoutChBinding;
import bindings.LayoutDkBinding;
import com.airbnb.lottie.LottieAnimationView;

/** Binding of R.layout.an, made by bindings.LayoutAnBinding. */
public abstract class ActivityVideoCleanBinding extends bindings.LayoutBinding {
    public final ViewGroup adContainer;
    public final View scanLayout;
    public final LottieAnimationView scanAnimation;
    /**
     * Included layouts are kept as their own binding objects, so their child views are reached one
     * level down, through fields of resultLayout, bottomLayout or cleaningLayout.
     */
    public final LayoutChBinding resultLayout;
    public final LayoutDkBinding bottomLayout;
    public final LayoutCgBinding cleaningLayout;

    /**
     * The superclass gets the component, root and observed-field count first; each view argument
     * is then stored as passed, so a null argument stays null.
     */
    protected ActivityVideoCleanBinding(Object bindingComponent, View root, int localFieldCount, ViewGroup adContainer, View scanLayout, LottieAnimationView scanAnimation, LayoutChBinding resultLayout, LayoutDkBinding bottomLayout, LayoutCgBinding cleaningLayout) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.scanLayout = scanLayout;
        this.scanAnimation = scanAnimation;
        this.resultLayout = resultLayout;
        this.bottomLayout = bottomLayout;
        this.cleaningLayout = cleaningLayout;
    }
}
