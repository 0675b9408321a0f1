package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.HeaderView;

/** Binding of R.layout.ha. */
public class LayoutHaBinding extends HeaderView {
    public LayoutHaBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, root.findViewById(R.id.p), root.findViewById(R.id.q));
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
