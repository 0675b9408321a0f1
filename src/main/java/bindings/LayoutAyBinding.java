/*
 * Passes the loading view and three policy views of the ay layout, all as plain View, to
 * SplashBinding, then tags the root with the binding.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.SplashBinding;

/** Binding of R.layout.ay. */
public class LayoutAyBinding extends SplashBinding {
    public LayoutAyBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, root.findViewById(R.id.loadingView), root.findViewById(R.id.policyContainer), root.findViewById(R.id.policyMask), root.findViewById(R.id.policyFooter));
        setRootTag(root);
    }
}
