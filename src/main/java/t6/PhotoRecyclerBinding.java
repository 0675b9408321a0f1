/*
 * Abstract binding of a photo list screen, fixed at construction. It holds header and footer
 * views, an empty-state view, clean and delete buttons, an expandable photo list and a bottom bar.
 */
package t6;

import android.view.View;
import android.widget.ExpandableListView;
import androidx.databinding.ViewDataBinding;
import databinding.ExtraView;
import databinding.FooterView;
import databinding.HeaderView;

/** Binding of R.layout.ac, made by bindings.LayoutAcBinding. */
public abstract class PhotoRecyclerBinding extends bindings.LayoutBinding {
    public final HeaderView header;
    public final FooterView footer;
    public final ExtraView emptyView;
    public final View cleanButton;
    public final View deleteButton;
    public final ExpandableListView photoList;
    public final View bottomBar;

    /**
     * The three plain View arguments, cleanButton, deleteButton and bottomBar, share one type, so
     * only their order tells them apart.
     */
    protected PhotoRecyclerBinding(Object bindingComponent, View root, int localFieldCount, HeaderView header, FooterView footer, ExtraView emptyView, View cleanButton, View deleteButton, ExpandableListView photoList, View bottomBar) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.footer = footer;
        this.emptyView = emptyView;
        this.cleanButton = cleanButton;
        this.deleteButton = deleteButton;
        this.photoList = photoList;
        this.bottomBar = bottomBar;
    }
}
