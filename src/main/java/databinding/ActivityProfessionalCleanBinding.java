/*
 * Holds its layout's ad container, ScanAnimView, scanning view and four nested layout bindings as
 * final fields, set once by the protected constructor after LayoutBinding gets the binding
 * component, root and local field count.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;
import bindings.LayoutCgBinding;
import bindings.LayoutChBinding;
import bindings.LayoutDlBinding;
import bindings.LayoutDmBinding;

/** Binding of R.layout.a6, made by bindings.LayoutA6Binding. */
public abstract class ActivityProfessionalCleanBinding extends bindings.LayoutBinding {
    public final ViewGroup adContainer;
    public final com.evlavio.clean.app.cusview.ScanAnimView scanView;
    public final View scanningLayout;
    /**
     * LayoutChBinding and LayoutCgBinding are also the result and cleaning layouts of
     * ActivityTrashBinding, so a change to either layout shows on both screens.
     */
    public final LayoutChBinding resultLayout;
    public final LayoutCgBinding cleaningLayout;
    public final LayoutDmBinding cleanLayout;
    public final LayoutDlBinding sizeLayout;

    protected ActivityProfessionalCleanBinding(Object bindingComponent, View root, int localFieldCount, ViewGroup adContainer, com.evlavio.clean.app.cusview.ScanAnimView scanView, View scanningLayout, LayoutChBinding resultLayout, LayoutCgBinding cleaningLayout, LayoutDmBinding cleanLayout, LayoutDlBinding sizeLayout) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.scanView = scanView;
        this.scanningLayout = scanningLayout;
        this.resultLayout = resultLayout;
        this.cleaningLayout = cleaningLayout;
        this.cleanLayout = cleanLayout;
        this.sizeLayout = sizeLayout;
    }
}
