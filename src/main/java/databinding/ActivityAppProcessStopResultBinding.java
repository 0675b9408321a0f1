/*
 * Holds its layout's title and message text views as final fields, set once by the protected
 * constructor after the binding component, root and local field count go to LayoutBinding.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.az, made by bindings.LayoutAzBinding. */
public abstract class ActivityAppProcessStopResultBinding extends bindings.LayoutBinding {
    public final TextView tvTitle;
    public final TextView tvMessage;

    protected ActivityAppProcessStopResultBinding(Object bindingComponent, View root, int localFieldCount, TextView tvTitle, TextView tvMessage) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
    }
}
