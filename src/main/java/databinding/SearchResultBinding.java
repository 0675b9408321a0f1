package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of R.layout.ak, made by bindings.LayoutAkBinding. */
public abstract class SearchResultBinding extends bindings.LayoutBinding {
    public final RecyclerView recyclerView;
    public final View switchView;
    public final View hintView;
    public final View tipView;

    protected SearchResultBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, View switchView, View hintView, View tipView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.switchView = switchView;
        this.hintView = hintView;
        this.tipView = tipView;
    }
}
