package bindings;

import android.view.View;
import android.webkit.WebView;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.WebViewBinding;

/** Binding of R.layout.av. */
public class LayoutAvBinding extends WebViewBinding {
    public LayoutAvBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (WebView) root.findViewById(R.id.p));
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
