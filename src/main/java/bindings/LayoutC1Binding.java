/*
 * Passes the c1 layout's confirm button, title, cancel text and cancel button to
 * DialogPermissionBinding.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.DialogPermissionBinding;

/** Binding of R.layout.c1. */
public class LayoutC1Binding extends DialogPermissionBinding {
    public LayoutC1Binding(View root, DataBindingComponent bindingComponent) {
        // cancelText and cancelButton are two separate lookups. The first is cast to TextView,
        // while the second goes through untyped.
        super(bindingComponent, root, 0, (TextView) root.findViewById(R.id.confirmButton), (TextView) root.findViewById(R.id.titleText), (TextView) root.findViewById(R.id.cancelText), root.findViewById(R.id.cancelButton));
        setRootTag(root);
    }
}
