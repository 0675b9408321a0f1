package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evlavio.clean.mark.R;

/** Binding of R.layout.h5. */
public class LayoutH5Binding extends ViewDataBinding {
    public final View emptyView;

    public LayoutH5Binding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.emptyView = root.findViewById(R.id.emptyView);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
