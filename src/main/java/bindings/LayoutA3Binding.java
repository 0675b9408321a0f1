/*
 * Binds layout a3 to ActivityBatteryBinding, whose four row fields are themselves bindings. Each
 * included row view is bound with layout h3 and cast to BatteryRowBinding, alongside a plain
 * progress bar.
 */
package bindings;

import android.view.View;
import android.widget.ProgressBar;
import androidx.databinding.DataBindingComponent;
import com.evlavio.clean.mark.R;
import databinding.ActivityBatteryBinding;
import databinding.BatteryRowBinding;

/** Binding of R.layout.a3. */
public class LayoutA3Binding extends ActivityBatteryBinding {
    public LayoutA3Binding(View root, DataBindingComponent bindingComponent) {
        // The 0 is the number of observable local fields this binding watches.
        super(bindingComponent, root, 0, (BatteryRowBinding) bind(bindingComponent, root.findViewById(R.id.firstRow), R.layout.h3), (BatteryRowBinding) bind(bindingComponent, root.findViewById(R.id.secondRow), R.layout.h3), (BatteryRowBinding) bind(bindingComponent, root.findViewById(R.id.thirdRow), R.layout.h3), (BatteryRowBinding) bind(bindingComponent, root.findViewById(R.id.fourthRow), R.layout.h3), (ProgressBar) root.findViewById(R.id.progressBar));
        setRootTag(root);
    }
}
