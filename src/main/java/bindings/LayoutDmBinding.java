/*
 * Exposes three views of one layout, a cleaning container, a gear image and a cleaned label, as
 * final fields resolved at construction.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evlavio.clean.mark.R;

/** Binding of R.layout.dm. */
public class LayoutDmBinding extends bindings.LayoutBinding {
    /**
     * Typed as View, so any widget at this id fits without a cast.
     */
    public final View cleaningLayout;
    public final ImageView gearImage;
    public final TextView cleanedText;

    /**
     * setRootTag comes after all three assignments, and only gearImage and cleanedText can fail a
     * cast.
     */
    public LayoutDmBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.cleaningLayout = root.findViewById(R.id.cleaningLayout);
        this.gearImage = (ImageView) root.findViewById(R.id.gearImage);
        this.cleanedText = (TextView) root.findViewById(R.id.cleanedText);
        setRootTag(root);
    }
}
