package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.h8, made by the lib's DataBinderMapperImpl. */
public class ViewEmptyAndRetryBindingImpl extends ViewDataBinding {
    public ViewEmptyAndRetryBindingImpl(DataBindingComponent bindingComponent, View[] views) {
        super(bindingComponent, views[0], 0);
        setRootTag(views);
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
