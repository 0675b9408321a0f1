/*
 * Holds the views of an installed-app row: package name, install time and cache size texts, an
 * icon and a selection check box, and offers a static inflate for adapters.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evlavio.clean.mark.R;

/** Binding of R.layout.d0, made by bindings.LayoutD0Binding. */
public abstract class ItemUninstallAppBinding extends bindings.LayoutBinding {
    public final TextView tvPackageName;
    public final TextView tvInstalledTime;
    public final TextView tvCacheSize;
    public final ImageView ivIcon;
    public final CheckBox cbSelect;

    /**
     * Three parameters are TextViews, so the order of package name, install time and cache size in
     * the subclass call alone decides which field gets which view.
     */
    protected ItemUninstallAppBinding(Object bindingComponent, View root, int localFieldCount, TextView tvPackageName, TextView tvInstalledTime, TextView tvCacheSize, ImageView ivIcon, CheckBox cbSelect) {
        super(bindingComponent, root, localFieldCount);
        this.tvPackageName = tvPackageName;
        this.tvInstalledTime = tvInstalledTime;
        this.tvCacheSize = tvCacheSize;
        this.ivIcon = ivIcon;
        this.cbSelect = cbSelect;
    }

    /**
     * Passes the parent and attach flag straight through; for RecyclerView rows pass the list as
     * root with attachToRoot false, so layout parameters are resolved yet the list attaches the
     * row itself.
     */
    public static ItemUninstallAppBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.d0, root, attachToRoot);
    }
}
