/*
 * Passes the av layout's WebView, found under the id p, to WebViewBinding and then tags the root
 * with the binding.
 */
package bindings;

import android.view.View;
import android.webkit.WebView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.WebViewBinding;

/** Binding of R.layout.av. */
public class LayoutAvBinding extends WebViewBinding {
    public LayoutAvBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (WebView) root.findViewById(R.id.p));
        setRootTag(root);
    }
}
