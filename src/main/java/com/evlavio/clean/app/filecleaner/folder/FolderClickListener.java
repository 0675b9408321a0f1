/*
 * Handles a CommonDialog button for FolderCleanActivity, and mode, set at construction, chooses
 * the action. Mode 0 reports a stay and only dismisses. Any other mode reports an exit, dismisses,
 * opens ToolsActivity and finishes the folder screen.
 */
package com.evlavio.clean.app.filecleaner.folder;

import android.content.Intent;
import android.view.View;

import com.evlavio.clean.app.StringDecoder;
import com.evlavio.clean.app.dialog.CommonDialog;
import com.evlavio.clean.app.main.ToolsActivity;
import com.evlavio.clean.app.tool.StatisticsHelper;

public final class FolderClickListener implements android.view.View.OnClickListener {

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                StatisticsHelper.reportDialogStay(activity);
                // dismissAllowingStateLoss lets the dismiss go through even after the activity
                // state has been saved.
                dialog.dismissAllowingStateLoss();
                return;
            default:
                StatisticsHelper.reportDialogExit(activity);
                dialog.dismissAllowingStateLoss();
                String source = StringDecoder.decode("", "");
                Intent intent = ToolsActivity.Companion.createIntent(activity, source);
                // Starting ToolsActivity before finish replaces the folder screen with the tools
                // screen.
                activity.startActivity(intent);
                activity.finish();
                return;
        }
    }

    public final FolderCleanActivity activity;

    public final CommonDialog dialog;

    public final int mode;

    public FolderClickListener(FolderCleanActivity activity, CommonDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }
}
