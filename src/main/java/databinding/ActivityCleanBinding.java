/*
 * Holds its layout's views as final fields set once by the protected constructor, plus an Activity
 * variable: setActivity is left to the concrete binding, and getActivity returns mActivity, which
 * stays null until that binding stores a value.
 */
package databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of R.layout.ah, made by bindings.LayoutAhBinding. */
public abstract class ActivityCleanBinding extends bindings.LayoutBinding {
    public final ViewGroup adContainer;
    public final RecyclerView recyclerView;
    public final TextView actionButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View loadingView;
    public final TextView cleanButton;
    public final View scanIcon;
    public final TextView sizeText;
    public final TextView unitText;
    public final View resultView;
    public final View progressView;

    /**
     * Protected so the concrete binding's setActivity can write it; no code here assigns it.
     */
    protected Activity mActivity;

    /**
     * Twelve positional views, six of them TextViews and four plain Views, so swapping two of one
     * type still compiles but binds the wrong view; the order must match the concrete binding's
     * call.
     */
    protected ActivityCleanBinding(Object bindingComponent, View root, int localFieldCount, ViewGroup adContainer, RecyclerView recyclerView, TextView actionButton, TextView titleText, TextView subtitleText, View loadingView, TextView cleanButton, View scanIcon, TextView sizeText, TextView unitText, View resultView, View progressView) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.loadingView = loadingView;
        this.cleanButton = cleanButton;
        this.scanIcon = scanIcon;
        this.sizeText = sizeText;
        this.unitText = unitText;
        this.resultView = resultView;
        this.progressView = progressView;
    }

    public abstract void setActivity(Activity activity);

    public Activity getActivity() {
        return mActivity;
    }
}
