/*
 * Looks up twelve views of the ah layout and passes them to ActivityCleanBinding, casting each one
 * that needs a specific widget type. setActivity only records the host activity.
 */
package bindings;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.evlavio.clean.mark.R;
import databinding.ActivityCleanBinding;

/** Binding of R.layout.ah. */
public class LayoutAhBinding extends ActivityCleanBinding {
    public LayoutAhBinding(View root, DataBindingComponent bindingComponent) {
        // The arguments are positional, so their order must match the superclass constructor. The
        // uncast lookups are passed as plain View.
        super(bindingComponent, root, 0, (ViewGroup) root.findViewById(R.id.adContainer), (RecyclerView) root.findViewById(R.id.recyclerView), (TextView) root.findViewById(R.id.actionButton), (TextView) root.findViewById(R.id.titleText), (TextView) root.findViewById(R.id.subtitleText), root.findViewById(R.id.loadingView), (TextView) root.findViewById(R.id.cleanButton), root.findViewById(R.id.scanIcon), (TextView) root.findViewById(R.id.sizeText), (TextView) root.findViewById(R.id.unitText), root.findViewById(R.id.resultView), root.findViewById(R.id.progressView));
        // Tags the root with this binding so DataBindingUtil.getBinding can find it later. It runs
        // after the super call, so the binding is fully built first.
        setRootTag(root);
    }

    @Override
    public void setActivity(Activity activity) {
        mActivity = activity;
    }
}
