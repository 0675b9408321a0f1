/*
 * Holds an ad container, a progress bar and three nested bindings for the repeat-file screen. A
 * concrete subclass fixes all of them at construction, and screen code reaches each section
 * through these fields.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;
import bindings.LayoutC2Binding;
import bindings.LayoutC8Binding;
import bindings.LayoutCaBinding;

/** Binding of R.layout.al, made by bindings.LayoutAlBinding. */
public abstract class RepeatFileBinding extends bindings.LayoutBinding {
    public final ViewGroup adContainer;
    public final LayoutCaBinding contentBinding;
    /**
     * Despite its name, this is a ContentLoadingProgressBar view, not a binding. That widget waits
     * briefly before showing or hiding so that short loads do not flash.
     */
    public final androidx.core.widget.ContentLoadingProgressBar loadingBinding;
    public final LayoutC2Binding selectBar;
    public final LayoutC8Binding scanningLayout;

    /**
     * Stores each argument as given after the super call. The three nested binding objects are
     * created by the caller and only referenced here.
     */
    protected RepeatFileBinding(Object bindingComponent, View root, int localFieldCount, ViewGroup adContainer, LayoutCaBinding contentBinding, androidx.core.widget.ContentLoadingProgressBar loadingBinding, LayoutC2Binding selectBar, LayoutC8Binding scanningLayout) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.contentBinding = contentBinding;
        this.loadingBinding = loadingBinding;
        this.selectBar = selectBar;
        this.scanningLayout = scanningLayout;
    }
}
