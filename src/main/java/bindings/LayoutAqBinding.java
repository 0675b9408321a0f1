/*
 * Collects seventeen views of the aq layout and passes them to ResultActivityBinding in
 * constructor order: the result area, a list, two Lottie animations, header views, a permission
 * banner, texts and three progress groups.
 */
package bindings;

import android.view.View;
import com.evlavio.clean.app.cusview.PermissionPromptLayout;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.evlavio.clean.mark.R;
import databinding.ResultActivityBinding;

/** Binding of R.layout.aq. */
public class LayoutAqBinding extends ResultActivityBinding {
    public LayoutAqBinding(View root, DataBindingComponent bindingComponent) {
        // lottieView and animationView are both LottieAnimationView, so swapping them would
        // compile and run without error yet hand each slot the other's view. The casts check only
        // the types, not the order.
        super(bindingComponent, root, 0, root.findViewById(R.id.resultLayout), (RecyclerView) root.findViewById(R.id.recyclerView), (LottieAnimationView) root.findViewById(R.id.lottieView), (LottieAnimationView) root.findViewById(R.id.animationView), root.findViewById(R.id.animationLayout), root.findViewById(R.id.animationMask), root.findViewById(R.id.headerLayout), (ViewGroup) root.findViewById(R.id.headerContainer), (PermissionPromptLayout) root.findViewById(R.id.permissionBanner), (TextView) root.findViewById(R.id.titleText), (TextView) root.findViewById(R.id.resultTitle), root.findViewById(R.id.topView), root.findViewById(R.id.bottomView), (TextView) root.findViewById(R.id.actionButton), root.findViewById(R.id.progressNonGradientGroup), root.findViewById(R.id.progressGradientGroup), root.findViewById(R.id.progressRadar));
        // Runs last so that the root is tagged only after every view has been handed to the
        // superclass.
        setRootTag(root);
    }
}
