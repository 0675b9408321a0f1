package com.evlavio.clean.app.fc.process;

import listeners.DismissListener;

public final class ProcessDismissListener implements DismissListener {

    public final ProcessActivity activity;

    public ProcessDismissListener(final ProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        int status = ProcessActivity.status;
        activity.loadAndShowAd();
    }
}
