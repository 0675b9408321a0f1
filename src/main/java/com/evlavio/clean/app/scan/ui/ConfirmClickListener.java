package com.evlavio.clean.app.scan.ui;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {

    public final int mode;
    public final AppPromptActivity activity;
    public final String packageName;

    public ConfirmClickListener(final AppPromptActivity activity, final String packageName, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0: {
                AppPromptActivity.Companion prompt = AppPromptActivity.companion;
                AppActionActivity.Companion action = AppActionActivity.companion;
                AppActionActivity.Companion.start(activity, activity.source, packageName, true);
                activity.finish();
                return;
            }
            default: {
                AppPromptActivity.Companion prompt = AppPromptActivity.companion;
                AppActionActivity.Companion action = AppActionActivity.companion;
                AppActionActivity.Companion.start(activity, activity.source, packageName, false);
                activity.finish();
                return;
            }
        }
    }
}
