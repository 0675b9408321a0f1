/*
 * Hands the root of the ag layout to PhotoCompressSettingsBinding, along with its
 * deleteOriginCheck toggle cast to CompoundButton.
 */
package bindings;

import android.view.View;
import android.widget.CompoundButton;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.PhotoCompressSettingsBinding;

/** Binding of R.layout.ag. */
public class LayoutAgBinding extends PhotoCompressSettingsBinding {
    public LayoutAgBinding(View root, DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if deleteOriginCheck is another view type. An id that
        // is not in the layout passes null instead.
        super(bindingComponent, root, 0, (CompoundButton) root.findViewById(R.id.deleteOriginCheck));
        setRootTag(root);
    }
}
