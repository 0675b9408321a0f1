/*
 * Abstract holder of one photo child cell: the select checkbox, the selected mark, the best label
 * and the photo itself. Subclasses pass in the found views. inflate builds the layout through
 * DataBindingUtil, which returns the concrete binding for R.layout.cx.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evlavio.clean.mark.R;

/** Binding of R.layout.cx, made by bindings.LayoutCxBinding. */
public abstract class PhotoGroupChildBinding extends bindings.LayoutBinding {
    public final CheckBox cbSelect;
    public final ImageView ivSelected;
    public final TextView tvBest;
    public final ImageView ivPhoto;

    protected PhotoGroupChildBinding(Object bindingComponent, View root, int localFieldCount, CheckBox cbSelect, ImageView ivSelected, TextView tvBest, ImageView ivPhoto) {
        super(bindingComponent, root, localFieldCount);
        this.cbSelect = cbSelect;
        this.ivSelected = ivSelected;
        this.tvBest = tvBest;
        this.ivPhoto = ivPhoto;
    }

    /**
     * With attachToRoot true the new view is added to root; with false, root only supplies layout
     * parameters.
     */
    public static PhotoGroupChildBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cx, root, attachToRoot);
    }
}
