/*
 * Keeps one field, a ScanAnimView, found under the given root.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evlavio.clean.mark.R;

/** Binding of R.layout.hh. */
public class LayoutHhBinding extends bindings.LayoutBinding {
    public final com.evlavio.clean.app.cusview.ScanAnimView progressView;

    public LayoutHhBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        // findViewById's generic return takes the field's type, so a view of another class at this
        // id still throws ClassCastException here.
        this.progressView = root.findViewById(R.id.progressView);
        setRootTag(root);
    }
}
