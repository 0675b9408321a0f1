package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.evlavio.clean.mark.R;
import databinding.CleanResultBinding;

/** Binding of R.layout.ai. */
public class LayoutAiBinding extends CleanResultBinding {
    public LayoutAiBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, root.findViewById(R.id.p), root.findViewById(R.id.q), root.findViewById(R.id.r), (RecyclerView) root.findViewById(R.id.recyclerView), (TextView) root.findViewById(R.id.cleanButton), root.findViewById(R.id.emptyView), (TextView) root.findViewById(R.id.clearButton), (LayoutCgBinding) bind(bindingComponent, root.findViewById(R.id.cleaningLayout), R.layout.cg));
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
