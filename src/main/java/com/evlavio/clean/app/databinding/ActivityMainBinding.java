/*
 * Stores the pager, bottom navigation and permission prompt views of its layout as fields, and
 * hands the binding component, root view and local field count to the base binding.
 */
package com.evlavio.clean.app.databinding;

import android.view.View;
import com.evlavio.clean.app.cusview.PermissionPromptLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/** Binding of R.layout.ar, made by bindings.LayoutArBinding. */
public abstract class ActivityMainBinding extends bindings.LayoutBinding {
    public final ViewPager2 viewPager;
    public final BottomNavigationView bottomNavigation;
    public final PermissionPromptLayout permissionPrompt;

    /**
     * Subclasses pass in views that are already found; this class only keeps them.
     */
    protected ActivityMainBinding(Object bindingComponent, View root, int localFieldCount, ViewPager2 viewPager, BottomNavigationView bottomNavigation, PermissionPromptLayout permissionPrompt) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.bottomNavigation = bottomNavigation;
        this.permissionPrompt = permissionPrompt;
    }
}
