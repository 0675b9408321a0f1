/*
 * Exposes the one toggle of a compression settings layout, the option to delete the original
 * photo, as a final field.
 */
package databinding;

import android.view.View;
import android.widget.CompoundButton;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.ag, made by bindings.LayoutAgBinding. */
public abstract class PhotoCompressSettingsBinding extends bindings.LayoutBinding {
    /**
     * Typed as CompoundButton, so the layout may use a check box, switch or any other
     * CompoundButton.
     */
    public final CompoundButton deleteOriginCheck;

    protected PhotoCompressSettingsBinding(Object bindingComponent, View root, int localFieldCount, CompoundButton deleteOriginCheck) {
        super(bindingComponent, root, localFieldCount);
        this.deleteOriginCheck = deleteOriginCheck;
    }
}
