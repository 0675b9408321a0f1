/*
 * Keeps the single action button of a clean animation layout, set once by a concrete subclass.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.c9, made by bindings.LayoutC9Binding. */
public abstract class SimilarPhotoCleanAnimBinding extends bindings.LayoutBinding {
    public final TextView actionButton;

    /**
     * The super call takes the component, root and field count, and the button is then stored
     * unchanged.
     */
    protected SimilarPhotoCleanAnimBinding(Object bindingComponent, View root, int localFieldCount, TextView actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
    }
}
