/*
 * Sends one click to a listener stored on a ConfirmDialog, and mode, set at construction, picks
 * which listener.
 */
package com.evlavio.clean.app.dialog;

import android.view.View;

public final class ConfirmClickRouter implements View.OnClickListener {

    public final ConfirmDialog dialog;

    @Override
    public final void onClick(View view) {
        // Mode 0 runs cancelListener, and mode 1 and every other value run confirmListener. The
        // listener is read from the dialog at click time, so one set after this router is built is
        // still used, and a null listener makes the click do nothing.
        switch (this.mode) {
            case 0:
                View.OnClickListener cancel = dialog.cancelListener;
                if (cancel != null) {
                    cancel.onClick(view);
                }
                return;
            case 1:
                View.OnClickListener negative = dialog.confirmListener;
                if (negative != null) {
                    negative.onClick(view);
                }
                return;
            default:
                View.OnClickListener positive = dialog.confirmListener;
                if (positive != null) {
                    positive.onClick(view);
                }
                return;
        }
    }

    public final int mode;

    public ConfirmClickRouter(ConfirmDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
}
