/*
 * Collects an icon and three labels, action, title and description, from one card layout and
 * forwards them to the RecommendCardItemBinding constructor.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.RecommendCardItemBinding;

/** Binding of R.layout.d6. */
public class LayoutD6Binding extends RecommendCardItemBinding {
    /**
     * tvAction is passed before tvTitle and tvDesc; since all three are TextViews, a reorder would
     * not be caught by any cast.
     */
    public LayoutD6Binding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (ImageView) root.findViewById(R.id.ivIcon), (TextView) root.findViewById(R.id.tvAction), (TextView) root.findViewById(R.id.tvTitle), (TextView) root.findViewById(R.id.tvDesc));
        setRootTag(root);
    }
}
