/*
 * Hands ActivityPermissionGuideBinding the at layout's messageText as a TextView, then tags the
 * root with this binding so it can be looked up from the view.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.ActivityPermissionGuideBinding;

/** Binding of R.layout.at. */
public class LayoutAtBinding extends ActivityPermissionGuideBinding {
    public LayoutAtBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (TextView) root.findViewById(R.id.messageText));
        setRootTag(root);
    }
}
