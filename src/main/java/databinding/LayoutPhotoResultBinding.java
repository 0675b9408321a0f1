package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.he, made by bindings.LayoutHeBinding. */
public abstract class LayoutPhotoResultBinding extends bindings.LayoutBinding {

    protected LayoutPhotoResultBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
