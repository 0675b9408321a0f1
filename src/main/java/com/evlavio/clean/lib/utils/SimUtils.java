/*
 * Reports whether a SIM card is present from the telephony SIM state, treating a missing service
 * or any exception as no SIM.
 */
package com.evlavio.clean.lib.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class SimUtils {
    public static boolean hasSimCard() {
        TelephonyManager telephonyManager = null;
        try {
            telephonyManager = (TelephonyManager) ContextHolder.appContext.getSystemService(Context.TELEPHONY_SERVICE);
            int simState = telephonyManager != null ? telephonyManager.getSimState() : 1;
            // States 0 (SIM_STATE_UNKNOWN) and 1 (SIM_STATE_ABSENT) count as no SIM, and any other
            // state, such as locked or ready, counts as present.
            return (simState == 0 || simState == 1) ? false : true;
        } catch (Exception e) {
            return false;
        }
    }
}
