/*
 * Holds its layout's views, a LottieAnimationView among them, as final fields, set once by the
 * protected constructor after LayoutBinding receives the binding component, root and local field
 * count.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

/** Binding of R.layout.ae, made by bindings.LayoutAeBinding. */
public abstract class ActivityPhotoCompressBinding extends bindings.LayoutBinding {
    public final View p;
    public final View q;
    public final Button r;
    public final View s;
    public final ViewGroup t;
    public final View v;
    public final com.evlavio.clean.app.cusview.ScanAnimView w;
    public final ExpandableListView x;
    public final View y;
    public final TextView A;
    public final TextView B;
    public final View compressingLayout;
    public final LottieAnimationView compressingAnimation;

    /**
     * Thirteen positional parameters, six of them typed as plain View, so two swapped views still
     * compile but land in the wrong fields; the order must match the concrete binding's call.
     */
    protected ActivityPhotoCompressBinding(Object bindingComponent, View root, int localFieldCount, View p, View q, Button r, View s, ViewGroup t, View v, com.evlavio.clean.app.cusview.ScanAnimView w, ExpandableListView x, View y, TextView A, TextView B, View compressingLayout, LottieAnimationView compressingAnimation) {
        super(bindingComponent, root, localFieldCount);
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.A = A;
        this.B = B;
        this.compressingLayout = compressingLayout;
        this.compressingAnimation = compressingAnimation;
    }
}
