package com.evlavio.clean.app.cleanup.ui.photo;

import android.view.View;

import com.evlavio.clean.app.dialog.CommonDialog;

import statistics.StatsTracker;

import com.evlavio.clean.app.StringDecoder;

/**
 * Handles the related user interactions with the current dialog.
 */
public final class PhotoDialogClickListener implements View.OnClickListener {
    public final CommonDialog dialog;
    public final int action;

    public PhotoDialogClickListener(final CommonDialog dialog, final int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                dialog.dismissAllowingStateLoss();
                break;
            case 1:
                dialog.dismissAllowingStateLoss();
                break;
            default:
                dialog.dismissAllowingStateLoss();

                StatsTracker eventTracker = StatsTracker.getInstance();
                String event = StringDecoder.decode("", "");
                String parameter = StringDecoder.decode("", "");
                String value = StringDecoder.decode("", "");
                StatsTracker.getInstance().logEventWithParam(event, parameter, value);
        }
    }
}
