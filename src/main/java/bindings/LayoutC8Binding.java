/*
 * Exposes the c8 layout's Lottie animation as a public field on top of LayoutBinding. The al
 * binding creates one for its scanningLayout include.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.evlavio.clean.mark.R;

/** Binding of R.layout.c8. */
public class LayoutC8Binding extends bindings.LayoutBinding {
    public final LottieAnimationView lottieView;

    public LayoutC8Binding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        // Throws ClassCastException if lottieView is not a LottieAnimationView, and leaves the
        // field null if the id is absent.
        this.lottieView = (LottieAnimationView) root.findViewById(R.id.lottieView);
        setRootTag(root);
    }
}
