/*
 * Abstract binding of a scan status layout: an icon, the scan text, and a primary and a secondary
 * content view.
 */
package t6;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.hf, made by bindings.LayoutHfBinding. */
public abstract class ScanStatusBinding extends bindings.LayoutBinding {
    public final ImageView icon;
    public final TextView scanText;
    public final View primaryContent;
    public final View secondaryContent;

    /**
     * The views are assigned once, after the base constructor, and then stay fixed. primaryContent
     * and secondaryContent are plain Views told apart only by argument order.
     */
    protected ScanStatusBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView scanText, View primaryContent, View secondaryContent) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.scanText = scanText;
        this.primaryContent = primaryContent;
        this.secondaryContent = secondaryContent;
    }
}
