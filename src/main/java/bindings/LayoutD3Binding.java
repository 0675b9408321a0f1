package bindings;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;

/** Binding of R.layout.d3. */
public class LayoutD3Binding extends PhotoThumbBinding {
    public LayoutD3Binding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (ImageView) root.findViewById(R.id.ivThumb));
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
