/*
 * Abstract holder of a photo group header's time text, which a subclass passes in. inflate builds
 * R.layout.ce through DataBindingUtil, which returns the concrete binding, and attaches it to root
 * only when attachToRoot is true.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evlavio.clean.mark.R;

/** Binding of R.layout.ce, made by bindings.LayoutCeBinding. */
public abstract class PhotoGroupHeaderBinding extends bindings.LayoutBinding {
    public final TextView tvTime;

    protected PhotoGroupHeaderBinding(Object bindingComponent, View root, int localFieldCount, TextView tvTime) {
        super(bindingComponent, root, localFieldCount);
        this.tvTime = tvTime;
    }

    public static PhotoGroupHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.ce, root, attachToRoot);
    }
}
