package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.ct, made by bindings.LayoutCtBinding. */
public abstract class FileItemBinding extends bindings.LayoutBinding {
    public final ImageView iconImage;
    public final TextView titleText;
    public final View progressView;
    public final CheckBox checkBox;
    public final TextView sizeText;

    protected FileItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage, TextView titleText, View progressView, CheckBox checkBox, TextView sizeText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.progressView = progressView;
        this.checkBox = checkBox;
        this.sizeText = sizeText;
    }
}
