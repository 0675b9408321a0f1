/*
 * Passes the c9 layout's actionButton as a TextView to SimilarPhotoCleanAnimBinding, then tags the
 * root so the binding can be found from the view.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.SimilarPhotoCleanAnimBinding;

/** Binding of R.layout.c9. */
public class LayoutC9Binding extends SimilarPhotoCleanAnimBinding {
    public LayoutC9Binding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (TextView) root.findViewById(R.id.actionButton));
        setRootTag(root);
    }
}
