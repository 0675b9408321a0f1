/*
 * Data binding consults this mapper to build a binding object for an inflated row. Only the
 * single-view lookup answers: it compares the layout id to three row layouts and returns a new
 * binding wrapping the view. It returns null for any other layout. The multi-view lookup, the tag
 * lookup and the BR-name lookup give null or 0 for every input.
 */
package app.clean.list;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlavio.clean.mark.R;

/** Maps the permission list's row layouts (item_list_group/child/header) to their bindings. */
public class ListBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.item_list_group) return new bindings.LayoutItemListGroupBinding(view, bindingComponent);
        if (layoutId == R.layout.item_list_child) return new bindings.LayoutItemListChildBinding(view, bindingComponent);
        if (layoutId == R.layout.item_list_header) return new bindings.LayoutItemListHeaderBinding(view, bindingComponent);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
