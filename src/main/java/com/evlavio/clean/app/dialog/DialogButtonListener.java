/*
 * Handles the buttons of an UpdatePromptDialog, and mode, set at construction, chooses the action.
 * Mode 0 records an event, marks a BaseActivity host as saved and opens the store page for the
 * configured market package when the store app is installed. It then dismisses the dialog unless
 * the config hides the cancel option. Every other mode records a different event and always
 * dismisses.
 */
package com.evlavio.clean.app.dialog;

import android.content.Context;
import android.view.View;

import androidx.media3.common.v0_2;

import ui.BaseActivity;

import com.evlavio.clean.app.StringDecoder;
import com.evlavio.clean.lib.log.Logger;
import com.evlavio.clean.lib.utils.AppUtils;
import com.evlavio.clean.lib.utils.MarketLauncher;

import app.settings.AdSettingsData;

import statistics.StatsTracker;

public final class DialogButtonListener implements View.OnClickListener {

    public final UpdatePromptDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AdSettingsData config = dialog.config;
                StatsTracker tracker = StatsTracker.getInstance();
                String event = StringDecoder.decode("", "");
                String label;
                String value;
                if (config.getHideCancel()) {
                    label = "";
                    value = "";
                } else {
                    label = "";
                    value = "";
                }
                v0_2.B(label, value, tracker, event);
                Context ctx = dialog.context;
                // Only an activity host can be flagged. Any other Context skips this step but
                // still reaches the store launch below.
                if (ctx instanceof BaseActivity) {
                    BaseActivity base = (BaseActivity) ctx;
                    base.flagSaved = true;
                }
                // When the store package is missing, or no market package is configured, nothing
                // is launched and only a debug line is logged.
                if (AppUtils.isPackageInstalled("com.android.vending")) {
                    String pkg = config.getMarketPackage();
                    if (pkg == null) {
                        Logger.logDebug(UpdatePromptDialog.TAG, StringDecoder.decode("", ""));
                    } else {
                        MarketLauncher.launch(ctx, pkg, "");
                    }
                } else {
                    Logger.logDebug(UpdatePromptDialog.TAG, StringDecoder.decode("", ""));
                }
                // With hideCancel set, the dialog stays on screen after the store has been opened.
                if (!dialog.config.getHideCancel()) {
                    dialog.dismiss();
                }
                return;
            default:
                StatsTracker.getInstance().logSimpleEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                dialog.dismiss();
                return;
        }
    }

    public final int mode;

    public DialogButtonListener(UpdatePromptDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
}
