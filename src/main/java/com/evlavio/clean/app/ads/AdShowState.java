/*
 * Keeps one process-wide static timestamp, lastShowTime, which is 0 until something assigns it.
 */
package com.evlavio.clean.app.ads;

import org.jetbrains.annotations.NotNull;

public final class AdShowState {
    public static long lastShowTime = 0;
    @NotNull
    public static final AdShowState INSTANCE = new AdShowState();
}
