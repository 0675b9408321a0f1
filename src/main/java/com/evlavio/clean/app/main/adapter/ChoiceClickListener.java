/*
 * Click handler that switches a ToolItem on or off according to a mode fixed at construction,
 * acting only when DoubleClickGuard reports the click as single.
 */
package com.evlavio.clean.app.main.adapter;

import android.view.View;

import app.cards.ToolItem;
import com.evlavio.clean.lib.utils.DoubleClickGuard;

public final class ChoiceClickListener implements View.OnClickListener {
    public final int mode;
    public final ToolItem callback;

    @Override
    public final void onClick(View view) {
        // Modes 0 and 1 both call setActive(true); any other value, such as 2 or -1, calls
        // setActive(false).
        switch(this.mode) {
            case 0:
                if (DoubleClickGuard.getInstance().isSingleClick()) {
                    this.callback.setActive(true);
                }
                return;
            case 1:
                if (DoubleClickGuard.getInstance().isSingleClick()) {
                    this.callback.setActive(true);
                }
                return;
            default:
                if (DoubleClickGuard.getInstance().isSingleClick()) {
                    this.callback.setActive(false);
                }
        }
    }

    public ChoiceClickListener(ToolItem callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }
}
