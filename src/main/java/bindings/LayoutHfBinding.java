/*
 * Binds a layout whose top level is several views rather than one root, searching each of them for
 * the needed ids.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import t6.ScanStatusBinding;

/** Binding of R.layout.hf, a <merge> layout. */
public class LayoutHfBinding extends ScanStatusBinding {
    /**
     * views[0] is evaluated before any lookup, so an empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    public LayoutHfBinding(DataBindingComponent bindingComponent, View[] views) {
        super(bindingComponent, views[0], 0, (ImageView) find(views, R.id.icon), (TextView) find(views, R.id.scanText), find(views, R.id.primaryContent), find(views, R.id.secondaryContent));
        setRootTag(views);
    }

    /**
     * Returns the first match in array order, checking each view's own id before its descendants;
     * returns null when no view holds the id.
     */
    private static View find(View[] views, int id) {
        for (View view : views) {
            View found = view.getId() == id ? view : view.findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
