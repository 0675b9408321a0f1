/*
 * Finds the package name, install time and cache size labels, the icon and the select check box of
 * one row, and hands them to the ItemUninstallAppBinding constructor.
 */
package bindings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.ItemUninstallAppBinding;

/** Binding of R.layout.d0. */
public class LayoutD0Binding extends ItemUninstallAppBinding {
    /**
     * The three TextViews come first; swapping two of their ids would still pass every cast, so
     * such a mistake shows no error here.
     */
    public LayoutD0Binding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (TextView) root.findViewById(R.id.tvPackageName), (TextView) root.findViewById(R.id.tvInstalledTime), (TextView) root.findViewById(R.id.tvCacheSize), (ImageView) root.findViewById(R.id.ivIcon), (CheckBox) root.findViewById(R.id.cbSelect));
        setRootTag(root);
    }
}
