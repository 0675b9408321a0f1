/*
 * Holds the views of a photo compression preview: title, description and size texts, a loading
 * progress view with a hint, and the preview image, each stored once in a final field.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.af, made by bindings.LayoutAfBinding. */
public abstract class PhotoCompressPreviewBinding extends bindings.LayoutBinding {
    public final TextView titleText;
    public final TextView descText;
    public final TextView sizeText;
    public final View loadingProgress;
    public final View loadingHint;
    public final ImageView previewImage;

    /**
     * Three parameters are TextViews and two are plain Views, so the subclass must pass them in
     * this exact order.
     */
    protected PhotoCompressPreviewBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView descText, TextView sizeText, View loadingProgress, View loadingHint, ImageView previewImage) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.descText = descText;
        this.sizeText = sizeText;
        this.loadingProgress = loadingProgress;
        this.loadingHint = loadingHint;
        this.previewImage = previewImage;
    }
}
