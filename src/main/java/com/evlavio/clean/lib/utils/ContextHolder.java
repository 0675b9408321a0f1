/*
 * Holds the process-wide Context that the other utilities read; appContext must be assigned before
 * any of them runs.
 */
package com.evlavio.clean.lib.utils;

import android.content.Context;

public class ContextHolder {
    public static Context appContext;

    public static Context getAppContext() {
        return appContext.getApplicationContext();
    }
}
