/*
 * Exposes the views of a rating dialog: a StarRatingView for picking a rating and a submit text
 * button, both set once through the protected constructor.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import com.evlavio.clean.app.dialog.StarRatingView;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.c0, made by bindings.LayoutC0Binding. */
public abstract class DialogFiveStarBinding extends bindings.LayoutBinding {
    public final StarRatingView ratingView;
    public final TextView submitButton;

    /**
     * The rating view keeps its own type here, so callers use its members without a cast.
     */
    protected DialogFiveStarBinding(Object bindingComponent, View root, int localFieldCount, StarRatingView ratingView, TextView submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.ratingView = ratingView;
        this.submitButton = submitButton;
    }
}
