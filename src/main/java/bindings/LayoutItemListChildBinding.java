/*
 * Holds the title, subtitle and divider views of one list row as final fields set in the
 * constructor.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;

/** Binding of R.layout.item_list_child (permission list rows, mapped by app.clean.list.ListBinderMapper). */
public class LayoutItemListChildBinding extends LayoutBinding {
    public final TextView title;
    public final TextView subtitle;
    public final View divider;

    public LayoutItemListChildBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        title = (TextView) root.findViewById(R.id.title);
        subtitle = (TextView) root.findViewById(R.id.subtitle);
        // The View cast accepts any widget at the divider id, so only the title and subtitle
        // lookups can fail a cast.
        divider = (View) root.findViewById(R.id.divider);
        // setRootTag runs after all three fields are assigned.
        setRootTag(root);
    }
}
