/*
 * Supplies ActivityTrashBinding with the ad container, progress view and scan views of the am
 * layout, plus child bindings for its included result, content and cleaning layouts.
 */
package bindings;

import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.ActivityTrashBinding;

/** Binding of R.layout.am. */
public class LayoutAmBinding extends ActivityTrashBinding {
    public LayoutAmBinding(View root, DataBindingComponent bindingComponent) {
        // The cleaning include shares the cg layout with the ai and an bindings, so a change to
        // LayoutCgBinding reaches all three. The ch include is shared with the an binding.
        super(bindingComponent, root, 0, (ViewGroup) root.findViewById(R.id.adContainer), root.findViewById(R.id.progressView), (com.evlavio.clean.app.cusview.ScanAnimView) root.findViewById(R.id.scanView), root.findViewById(R.id.scanLayout), (LayoutChBinding) bind(bindingComponent, root.findViewById(R.id.resultLayout), R.layout.ch), (LayoutCiBinding) bind(bindingComponent, root.findViewById(R.id.content), R.layout.ci), (LayoutCgBinding) bind(bindingComponent, root.findViewById(R.id.cleaningLayout), R.layout.cg));
        setRootTag(root);
    }
}
