package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evlavio.clean.mark.R;

/** Binding of R.layout.hh. */
public class LayoutHhBinding extends ViewDataBinding {
    public final View progressView;

    public LayoutHhBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.progressView = root.findViewById(R.id.progressView);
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
