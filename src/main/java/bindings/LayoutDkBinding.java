/*
 * Keeps one field, the clear button, found once under the given root.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evlavio.clean.mark.R;

/** Binding of R.layout.dk. */
public class LayoutDkBinding extends bindings.LayoutBinding {
    /**
     * Final, so it always refers to the view found at construction, or null if the id was absent.
     */
    public final TextView clearButton;

    public LayoutDkBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.clearButton = (TextView) root.findViewById(R.id.clearButton);
        setRootTag(root);
    }
}
