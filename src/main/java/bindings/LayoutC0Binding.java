/*
 * Binds the c0 layout to DialogFiveStarBinding with its StarRatingView and submit button, each
 * cast to its type, and tags the root with the binding.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import com.evlavio.clean.app.dialog.StarRatingView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.DialogFiveStarBinding;

/** Binding of R.layout.c0. */
public class LayoutC0Binding extends DialogFiveStarBinding {
    public LayoutC0Binding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (StarRatingView) root.findViewById(R.id.ratingView), (TextView) root.findViewById(R.id.submitButton));
        setRootTag(root);
    }
}
