/*
 * Gives ExitDialogBinding four TextViews, an ImageView and an ad container from the by layout.
 */
package bindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.ExitDialogBinding;

/** Binding of R.layout.by. */
public class LayoutByBinding extends ExitDialogBinding {
    public LayoutByBinding(View root, DataBindingComponent bindingComponent) {
        // s must be an ImageView and adContainer a ViewGroup in the layout, or the cast throws
        // when the binding is built.
        super(bindingComponent, root, 0, (TextView) root.findViewById(R.id.t), (TextView) root.findViewById(R.id.v), (TextView) root.findViewById(R.id.r), (TextView) root.findViewById(R.id.q), (ImageView) root.findViewById(R.id.s), (ViewGroup) root.findViewById(R.id.adContainer));
        setRootTag(root);
    }
}
