/*
 * Hands ActivityAppProcessStopResultBinding the title and message TextViews of the az layout.
 * Either cast throws ClassCastException if its id names a view of another type.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.ActivityAppProcessStopResultBinding;

/** Binding of R.layout.az. */
public class LayoutAzBinding extends ActivityAppProcessStopResultBinding {
    public LayoutAzBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (TextView) root.findViewById(R.id.tvTitle), (TextView) root.findViewById(R.id.tvMessage));
        setRootTag(root);
    }
}
