/*
 * Keeps the four views of one photo cell in final fields, set once by a concrete subclass through
 * the protected constructor.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.cf, made by bindings.LayoutCfBinding. */
public abstract class PhotoItemBinding extends bindings.LayoutBinding {
    public final CheckBox checkBox;
    public final View selectedMask;
    public final ImageView thumbnail;
    public final View clickArea;

    /**
     * Hands the first three arguments to bindings.LayoutBinding, then stores each view reference
     * unchanged, so a null argument stays null in its field.
     */
    protected PhotoItemBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox, View selectedMask, ImageView thumbnail, View clickArea) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.selectedMask = selectedMask;
        this.thumbnail = thumbnail;
        this.clickArea = clickArea;
    }
}
