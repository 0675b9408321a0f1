/*
 * Holds the views of a permission dialog: a confirm button, a title, a cancel text and a separate
 * cancel view, stored once in final fields.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.c1, made by bindings.LayoutC1Binding. */
public abstract class DialogPermissionBinding extends bindings.LayoutBinding {
    public final TextView confirmButton;
    public final TextView titleText;
    public final TextView cancelText;
    /**
     * Kept as a plain View apart from cancelText, so the tap area and the label are two different
     * views.
     */
    public final View cancelButton;

    protected DialogPermissionBinding(Object bindingComponent, View root, int localFieldCount, TextView confirmButton, TextView titleText, TextView cancelText, View cancelButton) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.cancelText = cancelText;
        this.cancelButton = cancelButton;
    }
}
