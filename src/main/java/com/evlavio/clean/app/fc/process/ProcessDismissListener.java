package com.evlavio.clean.app.fc.process;

import listener.DismissListener;

public final class ProcessDismissListener implements DismissListener {

    public final AppProcessStopAdActivity activity;

    public ProcessDismissListener(final AppProcessStopAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        activity.loadAndShowAd();
    }
}
