/*
 * Collects a title, a size label, a photo list and a more area of one layout and forwards them to
 * the PhotoCategoryBinding constructor.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.evlavio.clean.mark.R;

/** Binding of R.layout.dp. */
public class LayoutDpBinding extends PhotoCategoryBinding {
    /**
     * layoutMore is untyped; rvPhotos must be a RecyclerView.
     */
    public LayoutDpBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (TextView) root.findViewById(R.id.tvTitle), (TextView) root.findViewById(R.id.tvSize), (RecyclerView) root.findViewById(R.id.rvPhotos), root.findViewById(R.id.layoutMore));
        setRootTag(root);
    }
}
