/*
 * Binds layout a_ to PhotoSimilarBinding, filling the ad, scan and result views found by id plus
 * the empty layout bound as h5. It passes null for the last three slots, which LayoutAaBinding
 * fills with header, footer and pager. Code using this binding must check those for null on this
 * layout.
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

/** Binding of R.layout.a_. */
public class LayoutA_Binding extends PhotoSimilarBinding {
    public LayoutA_Binding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (ViewGroup) root.findViewById(R.id.adContainer), (com.evlavio.clean.app.cusview.ScanAnimView) root.findViewById(R.id.scanAnimView), root.findViewById(R.id.scanningLayout), root.findViewById(R.id.resultLayout), root.findViewById(R.id.contentLayout), (RecyclerView) root.findViewById(R.id.recyclerView), (TextView) root.findViewById(R.id.countText), (LayoutH5Binding) bind(bindingComponent, root.findViewById(R.id.emptyLayout), R.layout.h5), null, null, null);
        setRootTag(root);
    }
}
