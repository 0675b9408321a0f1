package bindings;

import android.view.View;
import android.widget.CompoundButton;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.PhotoCompressSettingsBinding;

/** Binding of R.layout.ag. */
public class LayoutAgBinding extends PhotoCompressSettingsBinding {
    public LayoutAgBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (CompoundButton) root.findViewById(R.id.deleteOriginCheck));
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
