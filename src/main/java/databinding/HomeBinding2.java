/*
 * Holds the views of a home screen header and list: storage and memory texts, status and idle
 * panels, a scan button, icons and a ready badge, plus a fragment variable for the layout.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of R.layout.c3, made by bindings.LayoutC3Binding. */
public abstract class HomeBinding2 extends bindings.LayoutBinding {
    public final RecyclerView recyclerView;
    public final View entryView;
    public final View headerBackground;
    public final View statusPanel;
    public final TextView memoryText;
    public final TextView usedStorageText;
    public final TextView totalStorageText;
    public final ImageView actionIcon;
    public final View idlePanel;
    public final TextView titleText;
    public final TextView rightText;
    public final TextView leftText;
    public final TextView scanButton;
    public final ImageView readyIcon;
    public final View readyBadge;

    /**
     * Starts as null, the Java default, since the constructor never sets it; only a subclass can
     * assign it.
     */
    protected Fragment mFragment;

    /**
     * Fifteen views are assigned by position; many share the TextView or View type, so a wrong
     * order in the subclass call would compile yet bind the wrong views.
     */
    protected HomeBinding2(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, View entryView, View headerBackground, View statusPanel, TextView memoryText, TextView usedStorageText, TextView totalStorageText, ImageView actionIcon, View idlePanel, TextView titleText, TextView rightText, TextView leftText, TextView scanButton, ImageView readyIcon, View readyBadge) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.entryView = entryView;
        this.headerBackground = headerBackground;
        this.statusPanel = statusPanel;
        this.memoryText = memoryText;
        this.usedStorageText = usedStorageText;
        this.totalStorageText = totalStorageText;
        this.actionIcon = actionIcon;
        this.idlePanel = idlePanel;
        this.titleText = titleText;
        this.rightText = rightText;
        this.leftText = leftText;
        this.scanButton = scanButton;
        this.readyIcon = readyIcon;
        this.readyBadge = readyBadge;
    }

    /**
     * Each concrete subclass implements this to store the fragment and bring the layout's
     * expressions up to date with it.
     */
    public abstract void setFragment(Fragment fragment);

    /**
     * Returns whatever is in mFragment, which is null until a subclass stores a fragment there.
     */
    public Fragment getFragment() {
        return mFragment;
    }
}
