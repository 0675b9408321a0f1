/*
 * Finds the RecyclerView of one layout and passes it to the DialogFileTypeBinding constructor.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.evlavio.clean.mark.R;
import databinding.DialogFileTypeBinding;

/** Binding of R.layout.dn. */
public class LayoutDnBinding extends DialogFileTypeBinding {
    /**
     * A non-RecyclerView at the recyclerView id fails the cast.
     */
    public LayoutDnBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (RecyclerView) root.findViewById(R.id.recyclerView));
        setRootTag(root);
    }
}
