/*
 * Keeps one untyped field, the click area, found under the given root.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evlavio.clean.mark.R;

/** Binding of R.layout.h7. */
public class LayoutH7Binding extends bindings.LayoutBinding {
    public final View clickArea;

    /**
     * No cast is applied, so construction can leave the field null but never throws on type.
     */
    public LayoutH7Binding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.clickArea = root.findViewById(R.id.clickArea);
        setRootTag(root);
    }
}
