/*
 * Gives PhotoItemBinding the cf layout's CheckBox, selection mask, thumbnail ImageView and click
 * area.
 */
package bindings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.PhotoItemBinding;

/** Binding of R.layout.cf. */
public class LayoutCfBinding extends PhotoItemBinding {
    public LayoutCfBinding(View root, DataBindingComponent bindingComponent) {
        // The mask and the click area go uncast, so only the check box and the thumbnail are
        // type-checked.
        super(bindingComponent, root, 0, (CheckBox) root.findViewById(R.id.checkBox), root.findViewById(R.id.selectedMask), (ImageView) root.findViewById(R.id.thumbnail), root.findViewById(R.id.clickArea));
        setRootTag(root);
    }
}
