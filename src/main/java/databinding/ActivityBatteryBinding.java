/*
 * Holds four nested row bindings and a progress bar of its layout as final fields, set once by the
 * protected constructor after LayoutBinding gets the binding component, root and local field
 * count.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.a3, made by bindings.LayoutA3Binding. */
public abstract class ActivityBatteryBinding extends bindings.LayoutBinding {
    /**
     * All four rows share the BatteryRowBinding type, so only the field names tell them apart.
     */
    public final BatteryRowBinding firstRow;
    public final BatteryRowBinding secondRow;
    public final BatteryRowBinding thirdRow;
    public final BatteryRowBinding fourthRow;
    public final ProgressBar progressBar;

    protected ActivityBatteryBinding(Object bindingComponent, View root, int localFieldCount, BatteryRowBinding firstRow, BatteryRowBinding secondRow, BatteryRowBinding thirdRow, BatteryRowBinding fourthRow, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.progressBar = progressBar;
    }
}
