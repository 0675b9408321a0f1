/*
 * Looks up an icon, a title, a description and a content view under one root and passes them, with
 * the root, to the ScanItemBinding constructor.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.ScanItemBinding;

/** Binding of R.layout.cp. */
public class LayoutCpBinding extends ScanItemBinding {
    /**
     * contentLayout is passed as a plain View, so any widget type at that id is accepted without a
     * cast.
     */
    public LayoutCpBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (ImageView) root.findViewById(R.id.ivIcon), (TextView) root.findViewById(R.id.tvTitle), (TextView) root.findViewById(R.id.tvDesc), root.findViewById(R.id.contentLayout));
        setRootTag(root);
    }
}
