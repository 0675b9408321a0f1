/*
 * Finds the adContainer view, cast to ViewGroup, and passes it to the AdCardItemBinding
 * constructor.
 */
package bindings;

import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.AdCardItemBinding;

/** Binding of R.layout.d7. */
public class LayoutD7Binding extends AdCardItemBinding {
    /**
     * Any layout class that extends ViewGroup passes the cast; a plain View does not.
     */
    public LayoutD7Binding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (ViewGroup) root.findViewById(R.id.adContainer));
        setRootTag(root);
    }
}
