package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.FooterView;

/** Binding of R.layout.h_. */
public class LayoutH_Binding extends FooterView {
    public LayoutH_Binding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, root.findViewById(R.id.r), root.findViewById(R.id.t), (TextView) root.findViewById(R.id.s), (com.evlavio.clean.app.cusview.ScanAnimView) root.findViewById(R.id.q), (TextView) root.findViewById(R.id.titleText));
        setRootTag(root);
    }
}
