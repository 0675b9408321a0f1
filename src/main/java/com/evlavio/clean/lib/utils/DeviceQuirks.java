package com.evlavio.clean.lib.utils;

import android.os.Build;

/** Device makers whose notification views need the other layout. */
public final class DeviceQuirks {
    /** Whether this device is made by {@code maker}. */
    public static boolean check(String maker) {
        return Build.MANUFACTURER.equalsIgnoreCase(maker);
    }
}
