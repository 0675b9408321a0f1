/*
 * Exposes a click area and a root layout view of a menu row, and offers a static inflate that
 * passes the parent and attach flag through.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evlavio.clean.mark.R;

/** Binding of R.layout.cv, made by bindings.LayoutCvBinding. */
public abstract class MenuItemBinding extends bindings.LayoutBinding {
    public final View clickArea;
    public final View rootLayout;

    protected MenuItemBinding(Object bindingComponent, View root, int localFieldCount, View clickArea, View rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.clickArea = clickArea;
        this.rootLayout = rootLayout;
    }

    /**
     * With a parent given and attachToRoot false, the row's layout_ attributes are resolved
     * against the parent but the caller must still add the root.
     */
    public static MenuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cv, root, attachToRoot);
    }
}
