/*
 * Holds a list, an action button and a footer, plus a title bar made of a left button with icon
 * and text, a centre view, a title, a right icon and right text. Because one abstract type serves
 * two layouts, shared screen code can work with either through the same fields.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of R.layout.b3, R.layout.c5, made by bindings.LayoutB3Binding and bindings.LayoutC5Binding. */
public abstract class ScanBinding extends bindings.LayoutBinding {
    public final RecyclerView recyclerView;
    public final TextView actionButton;
    public final View headerView;
    public final View backgroundView;
    /**
     * Each part of the title bar is its own field, so code can change the left and right icons and
     * texts independently.
     */
    public final View leftButton;
    public final ImageView leftIcon;
    public final TextView leftText;
    public final TextView rightText;
    public final View centerView;
    public final TextView titleText;
    public final ImageView rightIcon;
    public final View footer;

    /**
     * Twelve references are copied in order after the super call. The View, ImageView and TextView
     * groups each hold several arguments of one type, and a swapped pair would still compile.
     */
    protected ScanBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, TextView actionButton, View headerView, View backgroundView, View leftButton, ImageView leftIcon, TextView leftText, TextView rightText, View centerView, TextView titleText, ImageView rightIcon, View footer) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.headerView = headerView;
        this.backgroundView = backgroundView;
        this.leftButton = leftButton;
        this.leftIcon = leftIcon;
        this.leftText = leftText;
        this.rightText = rightText;
        this.centerView = centerView;
        this.titleText = titleText;
        this.rightIcon = rightIcon;
        this.footer = footer;
    }
}
