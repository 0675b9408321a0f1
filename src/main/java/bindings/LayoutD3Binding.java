/*
 * Finds one ImageView, the ivThumb view, and passes it to the PhotoThumbBinding constructor, then
 * calls setRootTag.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;

/** Binding of R.layout.d3. */
public class LayoutD3Binding extends PhotoThumbBinding {
    public LayoutD3Binding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (ImageView) root.findViewById(R.id.ivThumb));
        setRootTag(root);
    }
}
