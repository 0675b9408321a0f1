/*
 * Binds layout ab to PhotoListBinding. It uses a check box, a container, an expandable list, a
 * text and plain views, all found by id. It also binds three included layouts as ha, h_ and h9,
 * cast to HeaderView, FooterView and ExtraView. Each bind call passes the same component, so the
 * children share this binding's component.
 */
package bindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.ExtraView;
import databinding.FooterView;
import databinding.HeaderView;
import databinding.PhotoListBinding;

/** Binding of R.layout.ab. */
public class LayoutAbBinding extends PhotoListBinding {
    public LayoutAbBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (CheckBox) root.findViewById(R.id.p), (ViewGroup) root.findViewById(R.id.q), (HeaderView) bind(bindingComponent, root.findViewById(R.id.r), R.layout.ha), (FooterView) bind(bindingComponent, root.findViewById(R.id.s), R.layout.h_), root.findViewById(R.id.t), root.findViewById(R.id.u), (ExpandableListView) root.findViewById(R.id.v), (TextView) root.findViewById(R.id.x), (ExtraView) bind(bindingComponent, root.findViewById(R.id.y), R.layout.h9));
        setRootTag(root);
    }
}
