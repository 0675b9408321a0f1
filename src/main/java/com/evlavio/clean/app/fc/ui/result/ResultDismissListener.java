/*
 * Permission-prompt listener whose only effect, on a click, is to set flagSaved on the
 * ResultActivity it holds. It keeps no state of its own.
 */
package com.evlavio.clean.app.fc.ui.result;

import com.evlavio.clean.app.cusview.PermissionPromptLayout;

public final class ResultDismissListener implements PermissionPromptLayout.OnPermClickListener {
    public final ResultActivity activity;

    @Override // com.evlavio.clean.app.cusview.PermissionPromptLayout.OnPermClickListener
    public final void onPermClick() {
        activity.flagSaved = true;
    }

    public ResultDismissListener(ResultActivity activity) {
        this.activity = activity;
    }
}
