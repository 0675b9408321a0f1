/*
 * Collects fifteen views of the c3 layout for HomeBinding2: a list, header and status panels,
 * memory and storage texts, icons, an idle panel, titles and a scan button. setFragment records
 * the host fragment.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.evlavio.clean.mark.R;
import databinding.HomeBinding2;

/** Binding of R.layout.c3. */
public class LayoutC3Binding extends HomeBinding2 {
    public LayoutC3Binding(View root, DataBindingComponent bindingComponent) {
        // rightText comes before leftText in the argument list. Because both are TextViews,
        // swapping them would pass without any error.
        super(bindingComponent, root, 0, (RecyclerView) root.findViewById(R.id.recyclerView), root.findViewById(R.id.entryView), root.findViewById(R.id.headerBackground), root.findViewById(R.id.statusPanel), (TextView) root.findViewById(R.id.memoryText), (TextView) root.findViewById(R.id.usedStorageText), (TextView) root.findViewById(R.id.totalStorageText), (ImageView) root.findViewById(R.id.actionIcon), root.findViewById(R.id.idlePanel), (TextView) root.findViewById(R.id.titleText), (TextView) root.findViewById(R.id.rightText), (TextView) root.findViewById(R.id.leftText), (TextView) root.findViewById(R.id.scanButton), (ImageView) root.findViewById(R.id.readyIcon), root.findViewById(R.id.readyBadge));
        setRootTag(root);
    }

    @Override
    public void setFragment(Fragment fragment) {
        mFragment = fragment;
    }
}
