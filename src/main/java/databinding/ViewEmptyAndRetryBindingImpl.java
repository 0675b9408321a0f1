/*
 * A concrete binding with no view fields, built from the array of views found in its layout.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.h8, made by the lib's DataBinderMapperImpl. */
public class ViewEmptyAndRetryBindingImpl extends bindings.LayoutBinding {
    /**
     * views[0] is taken as the root. setRootTag then tags the views so that the binding can be
     * found from them later.
     */
    public ViewEmptyAndRetryBindingImpl(DataBindingComponent bindingComponent, View[] views) {
        super(bindingComponent, views[0], 0);
        setRootTag(views);
    }
}
