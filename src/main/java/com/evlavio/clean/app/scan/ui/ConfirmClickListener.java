package com.evlavio.clean.app.scan.ui;

import android.view.View;

import com.evlavio.clean.app.fc.ui.ScanActivity;
import com.evlavio.clean.app.fc.ui.VirusScanActivity;

public final class ConfirmClickListener implements View.OnClickListener {

    public final int mode;
    public final VirusScanActivity activity;
    public final String packageName;

    public ConfirmClickListener(final VirusScanActivity activity, final String packageName, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0: {
                ScanActivity.Launcher.start(activity, activity.extraValue, packageName, true);
                activity.finish();
                return;
            }
            default: {
                ScanActivity.Launcher.start(activity, activity.extraValue, packageName, false);
                activity.finish();
                return;
            }
        }
    }
}
