/*
 * Holds the views of one photo cell in a group of similar photos: a check box, a mask view for a
 * selected cell, a best-photo label and the photo itself.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.d2, made by bindings.LayoutD2Binding. */
public abstract class ItemPhotoSimilarBinding extends bindings.LayoutBinding {
    public final CheckBox checkBox;
    public final View selectedMask;
    public final View bestLabel;
    public final ImageView photoView;

    /**
     * Each view is stored as passed, once, in a final field.
     */
    protected ItemPhotoSimilarBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox, View selectedMask, View bestLabel, ImageView photoView) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.selectedMask = selectedMask;
        this.bestLabel = bestLabel;
        this.photoView = photoView;
    }
}
