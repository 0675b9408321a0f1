/*
 * Binds layout aa to the same PhotoSimilarBinding as LayoutA_Binding, the other way round. The
 * eight ad, scan and result slots are null. Only the header (ha), footer (h_) and view pager are
 * filled, so those eight fields must be checked for null here.
 */
package bindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.evlavio.clean.mark.R;
import databinding.FooterView;
import databinding.HeaderView;
import databinding.PhotoSimilarBinding;

/** Binding of R.layout.aa. */
public class LayoutAaBinding extends PhotoSimilarBinding {
    public LayoutAaBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, null, null, null, null, null, null, null, null, (HeaderView) bind(bindingComponent, root.findViewById(R.id.header), R.layout.ha), (FooterView) bind(bindingComponent, root.findViewById(R.id.footer), R.layout.h_), (ViewPager2) root.findViewById(R.id.viewPager));
        setRootTag(root);
    }
}
