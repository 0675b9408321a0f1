/*
 * Handles a pick in a file-type list dialog. The chosen position selects a MIME type and an
 * analytics action. The dialog is then dismissed, the event is logged with the stored labels, and
 * the file at filePath is offered to other apps through a FileProvider content URI. If no app can
 * handle the intent, a short toast is shown instead.
 */
package com.evlavio.clean.app.fc.helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.evlavio.clean.app.StringDecoder;
import com.evlavio.clean.app.dialog.FileTypeDialog;
import com.evlavio.clean.app.dialog.StringListAdapter;
import com.evlavio.clean.app.scan.ui.BaseFunctionActivity;
import com.evlavio.clean.lib.utils.ToastUtils;
import com.evlavio.clean.mark.R;

import java.io.File;

import statistics.StatsTracker;

class FileTypeSelectListener implements StringListAdapter.OnPositionClickListener {

    @Override
    public final void onPositionClick(int position) {
        String mimeType = StringDecoder.decode("", "");
        String action = StringDecoder.decode("", "");
        // Positions 0 to 3 override the defaults. Position 0 changes only the MIME type, and any
        // other position keeps both defaults.
        switch (position) {
            case 0:
                mimeType = StringDecoder.decode("", "");
                break;
            case 1:
                mimeType = StringDecoder.decode("", "");
                action = StringDecoder.decode("", "");
                break;
            case 2:
                mimeType = StringDecoder.decode("", "");
                action = StringDecoder.decode("", "");
                break;
            case 3:
                mimeType = StringDecoder.decode("", "");
                action = StringDecoder.decode("", "");
                break;
        }
        // The dialog is dismissed before any launch attempt, so it closes even when no app is
        // found.
        this.dialog.dismissAllowingStateLoss();
        StatsTracker.getInstance();
        StatsTracker.getInstance().logEventWithParams(this.eventId, action, new String[]{this.actionLabel, this.valueLabel});
        try {
            Intent intent = new Intent();
            // NEW_TASK lets the start work from whatever Context is stored, and the read-grant
            // flag lets the receiving app open the content URI.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(StringDecoder.decode("", ""));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(this.context, StringDecoder.decode("", ""), new File(this.filePath));
            intent.setDataAndType(uri, mimeType);
            this.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShortToast(this.context.getString(R.string.p3));
        }
    }

    public final FileTypeDialog dialog;

    public final String filePath;

    public final String eventId;

    public final String actionLabel;

    public final String valueLabel;

    public FileTypeSelectListener(FileTypeDialog dialog, String eventId, String actionLabel, String valueLabel, BaseFunctionActivity context, String filePath) {
        this.dialog = dialog;
        this.eventId = eventId;
        this.actionLabel = actionLabel;
        this.valueLabel = valueLabel;
        this.context = context;
        this.filePath = filePath;
    }

    public final Context context;
}
