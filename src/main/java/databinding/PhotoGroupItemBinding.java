/*
 * Holds direct references to the views of one group header row. A concrete subclass hands them in
 * once through the protected constructor, and they stay in final fields for the life of the
 * binding.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.cy, made by bindings.LayoutCyBinding. */
public abstract class PhotoGroupItemBinding extends bindings.LayoutBinding {
    public final ImageView arrowImage;
    public final View expandedLine;
    public final View headerLayout;
    public final TextView nameText;
    public final TextView countText;
    public final TextView selectAllText;

    /**
     * Passes the component, root view and local field count up to bindings.LayoutBinding first,
     * since Java requires that before any field is set. The six views are then stored as given,
     * with no null check.
     */
    protected PhotoGroupItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView arrowImage, View expandedLine, View headerLayout, TextView nameText, TextView countText, TextView selectAllText) {
        super(bindingComponent, root, localFieldCount);
        this.arrowImage = arrowImage;
        this.expandedLine = expandedLine;
        this.headerLayout = headerLayout;
        this.nameText = nameText;
        this.countText = countText;
        this.selectAllText = selectAllText;
    }
}
