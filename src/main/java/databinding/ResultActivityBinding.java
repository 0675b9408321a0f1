/*
 * Holds the views of a result screen. They include an animation area with two Lottie views and a
 * mask, a header with a permission banner, two titles, an action button, a list and three progress
 * views. A concrete subclass fills every field once through the constructor, and screen code then
 * reaches the views through these final fields.
 */
package databinding;

import android.view.View;
import com.evlavio.clean.app.cusview.PermissionPromptLayout;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

/** Binding of R.layout.aq, made by bindings.LayoutAqBinding. */
public abstract class ResultActivityBinding extends bindings.LayoutBinding {
    public final View resultLayout;
    public final RecyclerView recyclerView;
    /**
     * lottieView and animationView share the LottieAnimationView type, so only argument order in
     * the constructor keeps them apart.
     */
    public final LottieAnimationView lottieView;
    public final LottieAnimationView animationView;
    public final View animationLayout;
    public final View animationMask;
    public final View headerLayout;
    public final ViewGroup headerContainer;
    public final PermissionPromptLayout permissionBanner;
    public final TextView titleText;
    public final TextView resultTitle;
    public final View topView;
    public final View bottomView;
    public final TextView actionButton;
    /**
     * The three progress views are typed as plain View, so showing or hiding them goes through
     * View methods such as setVisibility.
     */
    public final View progressNonGradientGroup;
    public final View progressGradientGroup;
    public final View progressRadar;

    /**
     * Seventeen view arguments are copied in order, and many share a type. Misplacing two View or
     * TextView arguments still compiles and attaches the wrong views to the names.
     */
    protected ResultActivityBinding(Object bindingComponent, View root, int localFieldCount, View resultLayout, RecyclerView recyclerView, LottieAnimationView lottieView, LottieAnimationView animationView, View animationLayout, View animationMask, View headerLayout, ViewGroup headerContainer, PermissionPromptLayout permissionBanner, TextView titleText, TextView resultTitle, View topView, View bottomView, TextView actionButton, View progressNonGradientGroup, View progressGradientGroup, View progressRadar) {
        super(bindingComponent, root, localFieldCount);
        this.resultLayout = resultLayout;
        this.recyclerView = recyclerView;
        this.lottieView = lottieView;
        this.animationView = animationView;
        this.animationLayout = animationLayout;
        this.animationMask = animationMask;
        this.headerLayout = headerLayout;
        this.headerContainer = headerContainer;
        this.permissionBanner = permissionBanner;
        this.titleText = titleText;
        this.resultTitle = resultTitle;
        this.topView = topView;
        this.bottomView = bottomView;
        this.actionButton = actionButton;
        this.progressNonGradientGroup = progressNonGradientGroup;
        this.progressGradientGroup = progressGradientGroup;
        this.progressRadar = progressRadar;
    }
}
