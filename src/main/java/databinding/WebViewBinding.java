/*
 * A binding with one view field, stored once through the protected constructor by a concrete
 * subclass.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.av, made by bindings.LayoutAvBinding. */
public abstract class WebViewBinding extends bindings.LayoutBinding {
    public final WebView p;

    /**
     * Forwards to bindings.LayoutBinding before the field is set.
     */
    protected WebViewBinding(Object bindingComponent, View root, int localFieldCount, WebView p) {
        super(bindingComponent, root, localFieldCount);
        this.p = p;
    }
}
