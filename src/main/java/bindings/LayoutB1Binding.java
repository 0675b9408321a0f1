/*
 * Supplies GridPickerBinding with the confirm button, list and content layout of the b1 layout.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.evlavio.clean.mark.R;
import databinding.GridPickerBinding;

/** Binding of R.layout.b1. */
public class LayoutB1Binding extends GridPickerBinding {
    public LayoutB1Binding(View root, DataBindingComponent bindingComponent) {
        // contentLayout stays a plain View, so only the first two lookups are type-checked by
        // casts.
        super(bindingComponent, root, 0, (TextView) root.findViewById(R.id.confirmButton), (RecyclerView) root.findViewById(R.id.recyclerView), root.findViewById(R.id.contentLayout));
        setRootTag(root);
    }
}
