/*
 * Wraps a layout whose content is an included layout held as its own binding, and offers a static
 * bind for a view inflated earlier.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import bindings.LayoutH6Binding;
import com.evlavio.clean.mark.R;

/** Binding of R.layout.a5, made by bindings.LayoutA5Binding. */
public abstract class FolderBinding extends bindings.LayoutBinding {
    public final LayoutH6Binding content;

    protected FolderBinding(Object bindingComponent, View root, int localFieldCount, LayoutH6Binding content) {
        super(bindingComponent, root, localFieldCount);
        this.content = content;
    }

    /**
     * Builds the binding for a view already inflated from R.layout.a5, using the default component
     * set on DataBindingUtil, which is null unless one was set, and casts the result to this type.
     */
    public static FolderBinding bind(View view) {
        return (FolderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.a5);
    }
}
