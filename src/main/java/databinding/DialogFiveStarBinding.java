package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.c0, made by bindings.LayoutC0Binding. */
public abstract class DialogFiveStarBinding extends ViewDataBinding {
    public final View ratingView;
    public final TextView submitButton;

    protected DialogFiveStarBinding(Object bindingComponent, View root, int localFieldCount, View ratingView, TextView submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.ratingView = ratingView;
        this.submitButton = submitButton;
    }
}
