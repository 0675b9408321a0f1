/*
 * Forwards a click to a ClickableItem, handing it the root view of the bound layout, but only when
 * DoubleClickGuard.getInstance().isSingleClick() returns true. Otherwise the click is dropped.
 */
package com.evlavio.clean.app.fc.ui.result;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.launch.ClickableItem;
import com.evlavio.clean.lib.utils.DoubleClickGuard;

public final class ResultClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Both branches run the same guarded call, so every value
     * behaves alike.
     */
    public final int type;
    public final ClickableItem item;
    public final ViewDataBinding binding;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        ClickableItem item = this.item;
        ViewDataBinding binding = this.binding;
        switch (type) {
            case 0:
                if (DoubleClickGuard.getInstance().isSingleClick()) {
                    // The item gets the binding's root view rather than the clicked view, so it
                    // works on the whole bound layout.
                    item.handleClick(binding.getRoot());
                }
                return;
            default:
                if (DoubleClickGuard.getInstance().isSingleClick()) {
                    item.handleClick(binding.getRoot());
                }
                return;
        }
    }

    public ResultClickListener(ClickableItem item, ViewDataBinding binding, int type) {
        this.type = type;
        this.item = item;
        this.binding = binding;
    }
}
