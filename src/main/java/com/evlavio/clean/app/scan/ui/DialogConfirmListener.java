package com.evlavio.clean.app.scan.ui;

import android.view.View;

import com.evlavio.clean.app.dialog.CommonDialog;

import kotlin.jvm.functions.Function0;

import statistics.StatsTracker;

import prefs.PreferenceFiles;

import com.evlavio.clean.app.StringDecoder;

public final class DialogConfirmListener implements View.OnClickListener {

    public final int mode;
    public final CommonDialog dialog;
    public final Function0 callback;
    public final String key;

    public DialogConfirmListener(final CommonDialog dialog, final Function0 callback, final String key, final int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0: {
                dialog.dismissAllowingStateLoss();
                PreferenceFiles.put("key_virus_first_confirm", null, false);

                callback.invoke();

                com.applovin.mediation.adapters.a_2.logStatEvent("", "",
                        StatsTracker.getInstance(), StringDecoder.decode("", ""), key);
                return;
            }
            default: {
                dialog.dismissAllowingStateLoss();

                callback.invoke();

                com.applovin.mediation.adapters.a_2.logStatEvent("", "",
                        StatsTracker.getInstance(), StringDecoder.decode("", ""), key);
                return;
            }
        }
    }
}
