/*
 * Resolves the views of one layout into public final fields once, at construction, so callers read
 * them directly instead of searching the tree again. Each id is looked up under the root passed
 * in, and the typed fields are cast to their widget class.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.evlavio.clean.mark.R;

/** Binding of R.layout.ch. */
public class LayoutChBinding extends bindings.LayoutBinding {
    public final View resultContainer;
    public final View resultPanel;
    public final View headerLayout;
    public final ImageView headerIcon;
    public final TextView sizeText;
    public final TextView unitText;
    public final RecyclerView videoList;
    public final TextView cleanButton;
    public final View dian2;
    public final com.evlavio.clean.app.cusview.TreeRecyclerView treeRecyclerView;
    public final TextView lltClean;

    /**
     * A typed field whose id names a view of another class fails here with ClassCastException,
     * while an id missing from the tree leaves its field null, since the cast lets null through.
     * setRootTag is called only after all eleven fields are assigned.
     */
    public LayoutChBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.resultContainer = root.findViewById(R.id.resultContainer);
        this.resultPanel = root.findViewById(R.id.resultPanel);
        this.headerLayout = root.findViewById(R.id.headerLayout);
        this.headerIcon = (ImageView) root.findViewById(R.id.headerIcon);
        this.sizeText = (TextView) root.findViewById(R.id.sizeText);
        this.unitText = (TextView) root.findViewById(R.id.unitText);
        this.videoList = (RecyclerView) root.findViewById(R.id.videoList);
        this.cleanButton = (TextView) root.findViewById(R.id.cleanButton);
        this.dian2 = root.findViewById(R.id.dian2);
        this.treeRecyclerView = (com.evlavio.clean.app.cusview.TreeRecyclerView) root.findViewById(R.id.treeRecyclerView);
        this.lltClean = (TextView) root.findViewById(R.id.lltClean);
        setRootTag(root);
    }
}
