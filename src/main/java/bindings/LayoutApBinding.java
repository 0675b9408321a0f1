/*
 * Looks up the title, description, image, submit and back views of the ap layout and passes them
 * to ActivityRcmdBinding.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.ActivityRcmdBinding;

/** Binding of R.layout.ap. */
public class LayoutApBinding extends ActivityRcmdBinding {
    public LayoutApBinding(View root, DataBindingComponent bindingComponent) {
        // llBack is passed as a plain View, so any view type works there. The other four are cast
        // and must match in the layout.
        super(bindingComponent, root, 0, (TextView) root.findViewById(R.id.tvTitle), (TextView) root.findViewById(R.id.tvDesc), (ImageView) root.findViewById(R.id.ivImg), (TextView) root.findViewById(R.id.tvSubmit), root.findViewById(R.id.llBack));
        setRootTag(root);
    }
}
