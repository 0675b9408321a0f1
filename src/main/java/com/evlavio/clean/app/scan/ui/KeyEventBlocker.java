package com.evlavio.clean.app.scan.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Consumes every key event.
 */
public final class KeyEventBlocker implements DialogInterface.OnKeyListener {

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        String[] arrPermission = PermissionBaseActivity.PERMISSIONS;
        return true;
    }
}
