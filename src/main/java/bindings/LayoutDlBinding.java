/*
 * Holds the two labels of one layout, a size value and its unit, as fields set once at
 * construction.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evlavio.clean.mark.R;

/** Binding of R.layout.dl. */
public class LayoutDlBinding extends bindings.LayoutBinding {
    /**
     * Stays null if the layout lacks the sizeValue id, since the cast lets null through.
     */
    public final TextView sizeValue;
    public final TextView sizeUnit;

    public LayoutDlBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.sizeValue = (TextView) root.findViewById(R.id.sizeValue);
        this.sizeUnit = (TextView) root.findViewById(R.id.sizeUnit);
        setRootTag(root);
    }
}
