/*
 * Exposes eight views of the cg layout as public fields on top of LayoutBinding. The ai, am and an
 * bindings each build one for their cleaningLayout include.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.evlavio.clean.mark.R;

/** Binding of R.layout.cg. */
public class LayoutCgBinding extends bindings.LayoutBinding {
    /**
     * All eight fields are final and set once in the constructor. Only lottieView has a specific
     * type; the rest are plain View.
     */
    public final View cleaningContainer;
    public final View rotateImage;
    public final LottieAnimationView lottieView;
    public final View cleaningMask;
    public final View rotateView;
    public final View cleaningView;
    public final View animView;
    public final View cleaningAnimView;

    public LayoutCgBinding(View root, DataBindingComponent bindingComponent) {
        // The fields are assigned after super and before setRootTag, so the binding is complete
        // before it can be fetched from the root. An id absent from the layout leaves that field
        // null.
        super(bindingComponent, root, 0);
        this.cleaningContainer = root.findViewById(R.id.cleaningContainer);
        this.rotateImage = root.findViewById(R.id.rotateImage);
        this.lottieView = (LottieAnimationView) root.findViewById(R.id.lottieView);
        this.cleaningMask = root.findViewById(R.id.cleaningMask);
        this.rotateView = root.findViewById(R.id.rotateView);
        this.cleaningView = root.findViewById(R.id.cleaningView);
        this.animView = root.findViewById(R.id.animView);
        this.cleaningAnimView = root.findViewById(R.id.cleaningAnimView);
        setRootTag(root);
    }
}
