package com.evlavio.clean.lib.utils;

import android.content.Context;

/** Screen measures for laying views out under the status bar. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** Height of the system status bar in pixels, 0 when the system does not say. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Extra space kept below the status bar. */
    public static int getTopOffset() {
        return 0;
    }
}
