/*
 * Binds layout a9 to ActivityPhotoBinding. It passes views found by id, an included loading layout
 * bound as hh, and two view stubs. A ViewStub inflates its layout only on demand, so each stub is
 * wrapped in a ViewStubProxy.
 */
package bindings;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import com.evlavio.clean.mark.R;
import databinding.ActivityPhotoBinding;

/** Binding of R.layout.a9. */
public class LayoutA9Binding extends ActivityPhotoBinding {
    public LayoutA9Binding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0, (ViewGroup) root.findViewById(R.id.t), (RecyclerView) root.findViewById(R.id.v), (TextView) root.findViewById(R.id.selectionCount), (CheckBox) root.findViewById(R.id.selectAllCheckBox), (RecyclerView) root.findViewById(R.id.recyclerView), (LayoutHhBinding) bind(bindingComponent, root.findViewById(R.id.loadingLayout), R.layout.hh), root.findViewById(R.id.resultContainer), (TextView) root.findViewById(R.id.actionText), (TextView) root.findViewById(R.id.countText), new ViewStubProxy((ViewStub) root.findViewById(R.id.y)), new ViewStubProxy((ViewStub) root.findViewById(R.id.z)));
        // These calls make this binding the containing binding of each stub proxy; the library
        // uses it to bind the stub's layout once it inflates.
        this.y.setContainingBinding(this);
        this.z.setContainingBinding(this);
        setRootTag(root);
    }
}
