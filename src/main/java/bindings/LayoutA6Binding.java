/*
 * Binds layout a6 to ActivityProfessionalCleanBinding. The ad container, scan animation and
 * scanning layout are found by id. The result, cleaning, clean and size areas are includes, each
 * bound with its own layout (ch, cg, dm, dl) into a child binding.
 */
package bindings;

import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.ActivityProfessionalCleanBinding;

/** Binding of R.layout.a6. */
public class LayoutA6Binding extends ActivityProfessionalCleanBinding {
    public LayoutA6Binding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (ViewGroup) root.findViewById(R.id.adContainer), (com.evlavio.clean.app.cusview.ScanAnimView) root.findViewById(R.id.scanView), root.findViewById(R.id.scanningLayout), (LayoutChBinding) bind(bindingComponent, root.findViewById(R.id.resultLayout), R.layout.ch), (LayoutCgBinding) bind(bindingComponent, root.findViewById(R.id.cleaningLayout), R.layout.cg), (LayoutDmBinding) bind(bindingComponent, root.findViewById(R.id.cleanLayout), R.layout.dm), (LayoutDlBinding) bind(bindingComponent, root.findViewById(R.id.sizeLayout), R.layout.dl));
        setRootTag(root);
    }
}
