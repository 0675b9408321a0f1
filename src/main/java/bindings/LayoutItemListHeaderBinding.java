/*
 * Holds the title, icon and count views of one header row, each found by id in the given root. As
 * in the group row, LayoutBinding gets zero local fields, and the root is tagged only after the
 * lookups.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;

/** Binding of R.layout.item_list_header (permission list rows, mapped by app.clean.list.ListBinderMapper). */
public class LayoutItemListHeaderBinding extends LayoutBinding {
    public final TextView title;
    public final ImageView icon;
    public final TextView count;

    public LayoutItemListHeaderBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        title = (TextView) root.findViewById(R.id.title);
        icon = (ImageView) root.findViewById(R.id.icon);
        count = (TextView) root.findViewById(R.id.count);
        setRootTag(root);
    }
}
