/*
 * Binds layout ad to ActivityPhotoPreviewBinding. As in LayoutAaBinding, the header and footer are
 * bound from their included layouts ha and h_, and the view pager is found by id.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.evlavio.clean.mark.R;
import databinding.FooterView;
import databinding.HeaderView;
import t6.ActivityPhotoPreviewBinding;

/** Binding of R.layout.ad. */
public class LayoutAdBinding extends ActivityPhotoPreviewBinding {
    public LayoutAdBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (HeaderView) bind(bindingComponent, root.findViewById(R.id.header), R.layout.ha), (FooterView) bind(bindingComponent, root.findViewById(R.id.footer), R.layout.h_), (ViewPager2) root.findViewById(R.id.viewPager));
        setRootTag(root);
    }
}
