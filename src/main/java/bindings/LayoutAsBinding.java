/*
 * Gathers the icon, title, count, action button and permissions list of the as layout for
 * ActivityPermissionDetailBinding.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.evlavio.clean.mark.R;
import databinding.ActivityPermissionDetailBinding;

/** Binding of R.layout.as. */
public class LayoutAsBinding extends ActivityPermissionDetailBinding {
    public LayoutAsBinding(View root, DataBindingComponent bindingComponent) {
        // btnAction is passed uncast, so the layout may use any view there. ivIcon, tvTitle,
        // tvCount and rvPermissions must be of the cast types.
        super(bindingComponent, root, 0, (ImageView) root.findViewById(R.id.ivIcon), (TextView) root.findViewById(R.id.tvTitle), (TextView) root.findViewById(R.id.tvCount), root.findViewById(R.id.btnAction), (RecyclerView) root.findViewById(R.id.rvPermissions));
        setRootTag(root);
    }
}
