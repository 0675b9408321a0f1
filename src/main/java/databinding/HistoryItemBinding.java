/*
 * Holds the views of a history list row: an icon, a title, a time text and a content text, stored
 * once in final fields that an adapter fills for each item.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.cl, made by bindings.LayoutClBinding. */
public abstract class HistoryItemBinding extends bindings.LayoutBinding {
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView timeText;
    public final TextView contentText;

    /**
     * Three parameters are TextViews, so the subclass must pass title, time and content in this
     * order.
     */
    protected HistoryItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage, TextView titleText, TextView timeText, TextView contentText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.timeText = timeText;
        this.contentText = contentText;
    }
}
