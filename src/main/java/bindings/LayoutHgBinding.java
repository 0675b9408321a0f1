/*
 * Resolves ten views of one layout into final fields, three of which are themselves bindings for
 * included rows.
 */
package bindings;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.evlavio.clean.mark.R;
import databinding.IncludedListBinding;

/** Binding of R.layout.hg. */
public class LayoutHgBinding extends bindings.LayoutBinding {
    public final TextView sizeText;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    /**
     * firstRow, secondRow and thirdRow are each produced by bind with the same layout id and cast
     * to IncludedListBinding, so all three rows share one row layout.
     */
    public final IncludedListBinding firstRow;
    public final IncludedListBinding secondRow;
    public final IncludedListBinding thirdRow;
    public final TextView uninstallButton;
    public final View loadingView;
    public final View contentGroup;
    public final com.evlavio.clean.lib.widget.EmptyAndRetryView emptyView;

    /**
     * A type mismatch in any lookup, or a bind result that is not an IncludedListBinding, throws
     * ClassCastException before setRootTag runs; the included rows are bound inside this
     * constructor, so they exist as soon as this object does.
     */
    public LayoutHgBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.sizeText = (TextView) root.findViewById(R.id.sizeText);
        this.progressBar = (ProgressBar) root.findViewById(R.id.progressBar);
        this.recyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);
        this.firstRow = (IncludedListBinding) bind(bindingComponent, root.findViewById(R.id.firstRow), R.layout.h4);
        this.secondRow = (IncludedListBinding) bind(bindingComponent, root.findViewById(R.id.secondRow), R.layout.h4);
        this.thirdRow = (IncludedListBinding) bind(bindingComponent, root.findViewById(R.id.thirdRow), R.layout.h4);
        this.uninstallButton = (TextView) root.findViewById(R.id.uninstallButton);
        this.loadingView = root.findViewById(R.id.loadingView);
        this.contentGroup = root.findViewById(R.id.contentGroup);
        this.emptyView = (com.evlavio.clean.lib.widget.EmptyAndRetryView) root.findViewById(R.id.emptyView);
        setRootTag(root);
    }
}
