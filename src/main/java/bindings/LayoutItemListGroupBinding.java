/*
 * Holds the icon, divider, title and count views of one group row, each found by id in the given
 * root view. LayoutBinding gets zero as its local field count, and setRootTag runs last, after
 * every field is assigned. A missing id leaves that field null.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;

/** Binding of R.layout.item_list_group (permission list rows, mapped by app.clean.list.ListBinderMapper). */
public class LayoutItemListGroupBinding extends LayoutBinding {
    public final ImageView icon;
    public final View divider;
    public final TextView title;
    public final TextView count;

    public LayoutItemListGroupBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        icon = (ImageView) root.findViewById(R.id.icon);
        divider = (View) root.findViewById(R.id.divider);
        title = (TextView) root.findViewById(R.id.title);
        count = (TextView) root.findViewById(R.id.count);
        setRootTag(root);
    }
}
