/*
 * Base for the bindings in this package that hold their own view fields. Every data-binding hook
 * is a no-op, so such bindings only carry views and never evaluate or refresh anything.
 */
package bindings;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** What every binding of the app's layouts shares: no variables and no expressions to evaluate. */
public abstract class LayoutBinding extends ViewDataBinding {
    protected LayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports every variable id as not handled.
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
        // Subclasses shown here pass zero local fields, so no observable is registered. False
        // means a change never triggers a rebind.
        return false;
    }
}
