/*
 * Holds its layout's ad container, progress view, ScanAnimView, scan view and three nested layout
 * bindings as final fields, set once by the protected constructor after LayoutBinding gets the
 * binding component, root and local field count.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;
import bindings.LayoutCgBinding;
import bindings.LayoutChBinding;
import bindings.LayoutCiBinding;

/** Binding of R.layout.am, made by bindings.LayoutAmBinding. */
public abstract class ActivityTrashBinding extends bindings.LayoutBinding {
    public final ViewGroup adContainer;
    public final View progressView;
    public final com.evlavio.clean.app.cusview.ScanAnimView scanView;
    public final View scanLayout;
    /**
     * The same LayoutChBinding and LayoutCgBinding types as ActivityProfessionalCleanBinding's
     * result and cleaning layouts, so changes there reach both screens.
     */
    public final LayoutChBinding resultLayout;
    public final LayoutCiBinding content;
    public final LayoutCgBinding cleaningLayout;

    protected ActivityTrashBinding(Object bindingComponent, View root, int localFieldCount, ViewGroup adContainer, View progressView, com.evlavio.clean.app.cusview.ScanAnimView scanView, View scanLayout, LayoutChBinding resultLayout, LayoutCiBinding content, LayoutCgBinding cleaningLayout) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.progressView = progressView;
        this.scanView = scanView;
        this.scanLayout = scanLayout;
        this.resultLayout = resultLayout;
        this.content = content;
        this.cleaningLayout = cleaningLayout;
    }
}
