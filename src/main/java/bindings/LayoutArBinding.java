/*
 * Binds the ar layout to ActivityMainBinding with its ViewPager2, BottomNavigationView and
 * PermissionPromptLayout.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.evlavio.clean.app.databinding.ActivityMainBinding;
import com.evlavio.clean.mark.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/** Binding of R.layout.ar. */
public class LayoutArBinding extends ActivityMainBinding {
    public LayoutArBinding(View root, DataBindingComponent bindingComponent) {
        // Each view is cast to its exact widget class, so replacing one in the layout with a
        // different class makes this constructor throw ClassCastException.
        super(bindingComponent, root, 0, (ViewPager2) root.findViewById(R.id.viewPager), (BottomNavigationView) root.findViewById(R.id.bottomNavigation), (com.evlavio.clean.app.cusview.PermissionPromptLayout) root.findViewById(R.id.permissionPrompt));
        setRootTag(root);
    }
}
