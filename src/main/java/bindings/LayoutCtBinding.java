/*
 * Collects the icon, title, progress view, check box and size text of one row layout and forwards
 * them in that order to the FileItemBinding constructor.
 */
package bindings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.FileItemBinding;

/** Binding of R.layout.ct. */
public class LayoutCtBinding extends FileItemBinding {
    /**
     * progressView is forwarded untyped while the other four are cast; a mismatched widget class
     * throws before setRootTag is reached.
     */
    public LayoutCtBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (ImageView) root.findViewById(R.id.iconImage), (TextView) root.findViewById(R.id.titleText), root.findViewById(R.id.progressView), (CheckBox) root.findViewById(R.id.checkBox), (TextView) root.findViewById(R.id.sizeText));
        setRootTag(root);
    }
}
