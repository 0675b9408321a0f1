/*
 * Binds layout a4 to ActivityDeviceInfoBinding by finding its only view, the recycler view, by id.
 * setRootTag then ties the root to this binding.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.evlavio.clean.mark.R;
import databinding.ActivityDeviceInfoBinding;

/** Binding of R.layout.a4. */
public class LayoutA4Binding extends ActivityDeviceInfoBinding {
    public LayoutA4Binding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (RecyclerView) root.findViewById(R.id.recyclerView));
        setRootTag(root);
    }
}
