/*
 * Gathers five views of one footer layout, a panel, a close view, a message, an animation view and
 * a title, and forwards them to the FooterView constructor.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.FooterView;

/** Binding of R.layout.h_. */
public class LayoutH_Binding extends FooterView {
    /**
     * footerAnim must be a ScanAnimView; footerPanel and footerClose are untyped.
     */
    public LayoutH_Binding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, root.findViewById(R.id.footerPanel), root.findViewById(R.id.footerClose), (TextView) root.findViewById(R.id.footerMessage), (com.evlavio.clean.app.cusview.ScanAnimView) root.findViewById(R.id.footerAnim), (TextView) root.findViewById(R.id.titleText));
        setRootTag(root);
    }
}
