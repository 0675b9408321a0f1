package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evlavio.clean.mark.R;

/** Binding of R.layout.c2. */
public class LayoutC2Binding extends ViewDataBinding {
    public final TextView selectAllText;

    public LayoutC2Binding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.selectAllText = (TextView) root.findViewById(R.id.selectAllText);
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
