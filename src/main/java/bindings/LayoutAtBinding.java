package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.ActivityPermissionGuideBinding;

/** Binding of R.layout.at. */
public class LayoutAtBinding extends ActivityPermissionGuideBinding {
    public LayoutAtBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (TextView) root.findViewById(R.id.messageText));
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
