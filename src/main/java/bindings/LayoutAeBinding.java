/*
 * Binds layout ae to ActivityPhotoCompressBinding from thirteen views found by id, with no
 * includes. Only some are cast, to Button, ViewGroup, ScanAnimView, ExpandableListView, TextView
 * and LottieAnimationView; the rest go in as plain Views. setRootTag then links the root to this
 * binding.
 */
package bindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.airbnb.lottie.LottieAnimationView;
import com.evlavio.clean.mark.R;
import databinding.ActivityPhotoCompressBinding;

/** Binding of R.layout.ae. */
public class LayoutAeBinding extends ActivityPhotoCompressBinding {
    public LayoutAeBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, root.findViewById(R.id.p), root.findViewById(R.id.q), (Button) root.findViewById(R.id.r), root.findViewById(R.id.s), (ViewGroup) root.findViewById(R.id.t), root.findViewById(R.id.v), (com.evlavio.clean.app.cusview.ScanAnimView) root.findViewById(R.id.w), (ExpandableListView) root.findViewById(R.id.x), root.findViewById(R.id.y), (TextView) root.findViewById(R.id.A), (TextView) root.findViewById(R.id.B), root.findViewById(R.id.compressingLayout), (LottieAnimationView) root.findViewById(R.id.compressingAnimation));
        setRootTag(root);
    }
}
