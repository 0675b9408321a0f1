/*
 * Binds layout af to PhotoCompressPreviewBinding. The title, description and size texts and the
 * preview image are cast to their widget types. The loading progress and loading hint are passed
 * as plain Views.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.PhotoCompressPreviewBinding;

/** Binding of R.layout.af. */
public class LayoutAfBinding extends PhotoCompressPreviewBinding {
    public LayoutAfBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (TextView) root.findViewById(R.id.titleText), (TextView) root.findViewById(R.id.descText), (TextView) root.findViewById(R.id.sizeText), root.findViewById(R.id.loadingProgress), root.findViewById(R.id.loadingHint), (ImageView) root.findViewById(R.id.previewImage));
        setRootTag(root);
    }
}
