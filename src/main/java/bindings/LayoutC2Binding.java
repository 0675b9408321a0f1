/*
 * Exposes the c2 layout's selectAllText as a public TextView field on top of LayoutBinding. The al
 * binding builds one for its selectBar include.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evlavio.clean.mark.R;

/** Binding of R.layout.c2. */
public class LayoutC2Binding extends bindings.LayoutBinding {
    public final TextView selectAllText;

    public LayoutC2Binding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        // If selectAllText is absent from the layout, the field stays null.
        this.selectAllText = (TextView) root.findViewById(R.id.selectAllText);
        setRootTag(root);
    }
}
