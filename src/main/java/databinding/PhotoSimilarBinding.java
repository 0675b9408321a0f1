/*
 * Gathers the views of a similar-photo screen: a scan animation, scanning, result and content
 * sections, a list, a count label, a pager, a header, a footer and an empty state. Because one
 * abstract type covers both layouts, screen code can drive either through the same fields.
 */
package databinding;

import com.evlavio.clean.app.cusview.ScanAnimView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import bindings.LayoutH5Binding;

/** Binding of R.layout.a_, R.layout.aa, made by bindings.LayoutA_Binding and bindings.LayoutAaBinding. */
public abstract class PhotoSimilarBinding extends bindings.LayoutBinding {
    public final ViewGroup adContainer;
    public final ScanAnimView scanAnimView;
    public final View scanningLayout;
    public final View resultLayout;
    public final View contentLayout;
    public final RecyclerView recyclerView;
    public final TextView countText;
    /**
     * Typed as LayoutH5Binding rather than a View, so the empty-state views are reached through
     * that object's own members.
     */
    public final LayoutH5Binding emptyLayout;
    public final HeaderView header;
    public final FooterView footer;
    public final ViewPager2 viewPager;

    /**
     * scanningLayout, resultLayout and contentLayout all share the View type, so only the argument
     * order decides which field gets which view. The compiler cannot catch a swap among them.
     */
    protected PhotoSimilarBinding(Object bindingComponent, View root, int localFieldCount, ViewGroup adContainer, ScanAnimView scanAnimView, View scanningLayout, View resultLayout, View contentLayout, RecyclerView recyclerView, TextView countText, LayoutH5Binding emptyLayout, HeaderView header, FooterView footer, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.scanAnimView = scanAnimView;
        this.scanningLayout = scanningLayout;
        this.resultLayout = resultLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.countText = countText;
        this.emptyLayout = emptyLayout;
        this.header = header;
        this.footer = footer;
        this.viewPager = viewPager;
    }
}
