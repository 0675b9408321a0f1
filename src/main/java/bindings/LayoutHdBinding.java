/*
 * Finds a more-count label and a photo image and passes them to the PhotoItemBinding constructor.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;

/** Binding of R.layout.hd. */
public class LayoutHdBinding extends PhotoItemBinding {
    /**
     * Both are cast, so each id must hold the expected widget class.
     */
    public LayoutHdBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (TextView) root.findViewById(R.id.tvMoreCount), (ImageView) root.findViewById(R.id.ivPhoto));
        setRootTag(root);
    }
}
