/*
 * Holds a list, a switcher row and two hint views for a search result screen, set once through the
 * constructor.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of R.layout.ak, made by bindings.LayoutAkBinding. */
public abstract class SearchResultBinding extends bindings.LayoutBinding {
    public final RecyclerView recyclerView;
    public final com.evlavio.clean.app.scan.ui.SwitcherItemView switchView;
    public final View hintView;
    public final View tipView;

    /**
     * hintView and tipView share the View type, so a subclass that swaps them would compile yet
     * bind each name to the other view.
     */
    protected SearchResultBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, com.evlavio.clean.app.scan.ui.SwitcherItemView switchView, View hintView, View tipView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.switchView = switchView;
        this.hintView = hintView;
        this.tipView = tipView;
    }
}
