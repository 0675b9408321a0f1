/*
 * Opens a file in another app, choosing the MIME type from the file's extension. When no type is
 * found, or the type equals the looked-up fallback string, it logs a stats event and shows a
 * FileTypeDialog. That dialog's listener receives the event key, both parameters, the activity and
 * the path so the user can pick how to open the file. Otherwise it sends an intent carrying a
 * FileProvider content URI with read permission.
 */
package com.evlavio.clean.app.fc.helper;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.evlavio.clean.app.StringLookup;
import com.evlavio.clean.app.dialog.FileTypeDialog;
import com.evlavio.clean.app.scan.ui.BaseFunctionActivity;
import com.evlavio.clean.lib.utils.MimeUtils;
import com.evlavio.clean.lib.utils.ToastUtils;
import com.evlavio.clean.mark.R;

import java.io.File;
import java.util.HashMap;

import statistics.StatsTracker;

public class FileOpenHelper {
    public static void openFile(final BaseFunctionActivity activity, final String filePath, final String eventKey, final String firstParam, final String secondParam) {
        String mimeType;
        // Finds the last '.' (char code 46), so "/a/b.Tar.GZ" yields extension "gz" after
        // lowercasing; a path with no dot goes straight to the fallback type.
        int lastIndexOf = filePath.lastIndexOf(46);
        if (lastIndexOf == -1) {
            mimeType = StringLookup.get("", "");
        } else {
            String extension = filePath.substring(lastIndexOf + 1, filePath.length()).toLowerCase();
            HashMap mimeTable = MimeUtils.mimeTable;
            // A path ending in '.' gives an empty extension, which is treated the same as an
            // unknown one.
            if (TextUtils.isEmpty(extension)) {
                mimeType = null;
            } else {
                mimeType = MimeUtils.mimeByExtension.get(extension);
            }
            // An unmapped extension gets the same fallback string that the check below routes to
            // the dialog.
            if (mimeType == null) {
                mimeType = StringLookup.get("", "");
            }
        }
        // Unknown type: let the user pick how to open the file
        if (TextUtils.isEmpty(mimeType) || mimeType.equals(StringLookup.get("", ""))) {
            StatsTracker.getInstance().logEventWithParams(eventKey, StringLookup.get("", ""), firstParam, secondParam);
            FileTypeDialog fileTypeDialog = new FileTypeDialog();
            fileTypeDialog.selectionListener = new FileTypeSelectListener(fileTypeDialog, eventKey, firstParam, secondParam, activity, filePath);
            // The dialog is skipped on a finishing activity, but the method still returns without
            // sending an intent.
            if (!activity.isFinishing()) {
                fileTypeDialog.show(activity.getSupportFragmentManager(), StringLookup.get("", ""));
            }
            return;
        }
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(StringLookup.get("", ""));
            // Read permission lets the receiving app open the content URI, which it could not
            // otherwise read.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // FileProvider.getUriForFile throws IllegalArgumentException for a path outside the
            // provider's configured roots; that lands in the generic catch below.
            intent.setDataAndType(FileProvider.getUriForFile(activity,StringLookup.get("",""), new File(filePath)), mimeType);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app handles this type and action, so only a short toast is shown.
            ToastUtils.showShortToast(activity.getString(R.string.p3));
        } catch (Exception ignored) {
        }
    }
}
