/*
 * Abstract binding of a photo preview screen that holds its header, footer and ViewPager2.
 */
package t6;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import databinding.FooterView;
import databinding.HeaderView;

/** Binding of R.layout.ad, made by bindings.LayoutAdBinding. */
public abstract class ActivityPhotoPreviewBinding extends bindings.LayoutBinding {
    public final HeaderView header;
    public final FooterView footer;
    public final ViewPager2 viewPager;

    /**
     * The view arguments follow the field order header, footer, pager. Each is assigned once to a
     * final field after the base binding is set up.
     */
    protected ActivityPhotoPreviewBinding(Object bindingComponent, View root, int localFieldCount, HeaderView header, FooterView footer, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.footer = footer;
        this.viewPager = viewPager;
    }
}
