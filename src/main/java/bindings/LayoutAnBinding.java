/*
 * Wires ActivityVideoCleanBinding to the an layout's ad container, scan area, Lottie scan
 * animation and three included layouts.
 */
package bindings;

import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import com.airbnb.lottie.LottieAnimationView;
import com.evlavio.clean.mark.R;
import databinding.ActivityVideoCleanBinding;

/** Binding of R.layout.an. */
public class LayoutAnBinding extends ActivityVideoCleanBinding {
    public LayoutAnBinding(View root, DataBindingComponent bindingComponent) {
        // resultLayout and cleaningLayout reuse the ch and cg child bindings that the am binding
        // also builds, while bottomLayout gets its own dk binding. scanAnimation must be a
        // LottieAnimationView or the cast throws.
        super(bindingComponent, root, 0, (ViewGroup) root.findViewById(R.id.adContainer), root.findViewById(R.id.scanLayout), (LottieAnimationView) root.findViewById(R.id.scanAnimation), (LayoutChBinding) bind(bindingComponent, root.findViewById(R.id.resultLayout), R.layout.ch), (LayoutDkBinding) bind(bindingComponent, root.findViewById(R.id.bottomLayout), R.layout.dk), (LayoutCgBinding) bind(bindingComponent, root.findViewById(R.id.cleaningLayout), R.layout.cg));
        setRootTag(root);
    }
}
