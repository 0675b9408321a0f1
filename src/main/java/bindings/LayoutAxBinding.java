/*
 * Looks up seven views of the ax layout by short ids and passes all of them uncast to
 * PushSettingsBinding.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.PushSettingsBinding;

/** Binding of R.layout.ax. */
public class LayoutAxBinding extends PushSettingsBinding {
    public LayoutAxBinding(View root, DataBindingComponent bindingComponent) {
        // Since none of the views is cast, no type check happens here. An id absent from the
        // layout simply passes null.
        super(bindingComponent, root, 0, root.findViewById(R.id.p), root.findViewById(R.id.q), root.findViewById(R.id.r), root.findViewById(R.id.s), root.findViewById(R.id.t), root.findViewById(R.id.u), root.findViewById(R.id.w));
        setRootTag(root);
    }
}
