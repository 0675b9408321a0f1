/*
 * Collects a check box, a selected mask, a best label and a photo image of one layout and forwards
 * them to the ItemPhotoSimilarBinding constructor.
 */
package bindings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.ItemPhotoSimilarBinding;

/** Binding of R.layout.d2. */
public class LayoutD2Binding extends ItemPhotoSimilarBinding {
    /**
     * selectedMask and bestLabel are untyped Views; the other two must match their cast class.
     */
    public LayoutD2Binding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (CheckBox) root.findViewById(R.id.checkBox), root.findViewById(R.id.selectedMask), root.findViewById(R.id.bestLabel), (ImageView) root.findViewById(R.id.photoView));
        setRootTag(root);
    }
}
