/*
 * Binds the ao layout to FeedbackBinding with no view lookups and zero observable fields, then
 * tags the root so the binding can be found from it.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import t6.FeedbackBinding;

/** Binding of R.layout.ao. */
public class LayoutAoBinding extends FeedbackBinding {
    public LayoutAoBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
