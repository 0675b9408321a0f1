/*
 * Exposes a single text view of an item layout and a static inflate that passes the parent and
 * attach flag through to DataBindingUtil.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evlavio.clean.mark.R;

/** Binding of R.layout.d1, made by bindings.LayoutD1Binding. */
public abstract class ItemTextBinding extends bindings.LayoutBinding {
    public final TextView text;

    protected ItemTextBinding(Object bindingComponent, View root, int localFieldCount, TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
    }

    /**
     * Giving a parent lets the root's layout_ attributes be resolved against it; with attachToRoot
     * false, as RecyclerView adapters require, the caller leaves attaching to the list.
     */
    public static ItemTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.d1, root, attachToRoot);
    }
}
