/*
 * Reads battery state from a broadcast intent that is cached in a static field and shared with
 * listeners. getBatteryIntent registers batteryReceiver when no intent is cached. The receiver
 * stores each intent it receives and hands it to every registered listener. getBatteryLevel turns
 * two integer extras of that intent into a percentage. getBatteryPower reads a double by
 * reflection on a class named at run time.
 */
package com.evlavio.clean.app.filecleaner.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.evlavio.clean.app.StringLookup;
import com.evlavio.clean.lib.log.Logger;
import com.evlavio.clean.lib.utils.ContextHolder;
import com.evlavio.clean.lib.utils.Converter;

import java.util.concurrent.CopyOnWriteArrayList;

public class BatteryUtil {
    /**
     * Last intent delivered to batteryReceiver. onReceive writes it on the main thread, and
     * getBatteryIntent reads it.
     */
    public static Intent batteryIntent;
    public static final IntentFilter batteryFilter = new IntentFilter(StringLookup.get("", ""));
    public static final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            Logger.logDebug(StringLookup.get("", ""), StringLookup.get("", ""));
            BatteryUtil.batteryIntent = intent;
            for (Converter<Intent, Void> listener : BatteryUtil.listeners) {
                listener.apply(intent);
            }
        }
    };
    /**
     * Copy-on-write, so onReceive can iterate while other threads add or remove listeners, with no
     * ConcurrentModificationException.
     */
    public static final CopyOnWriteArrayList<Converter<Intent, Void>> listeners = new CopyOnWriteArrayList<>();

    public static Intent getBatteryIntent() {
        if (batteryIntent == null) {
            try {
                // registerReceiver returns the latest matching sticky intent, or null,
                // immediately. The first call therefore has data before any broadcast reaches
                // onReceive. Any failure is swallowed and falls through to the cached field.
                return ContextHolder.getAppContext().registerReceiver(batteryReceiver, batteryFilter);
            } catch (Throwable unused) {
            }
        }
        return batteryIntent;
    }

    public static double getBatteryPower() {
        double d = 0.0d;
        try {
            Object newInstance = Class.forName(StringLookup.get("", "")).getConstructor(new Class[]{Context.class}).newInstance(new Object[]{ContextHolder.getAppContext()});
            // Any reflection failure, or a null result, is caught below, so the method then
            // returns 0.0.
            d = ((Double) Class.forName(StringLookup.get("", "")).getMethod(StringLookup.get("", ""), new Class[0]).invoke(newInstance, new Object[0])).doubleValue();
            return d;
        } catch (Exception e) {
            e.printStackTrace();
            return d;
        }
    }

    public static int getBatteryLevel() {
        Intent intent = getBatteryIntent();
        if (intent != null) {
            // The first extra is the divisor and the second the numerator. Both default to 0 when
            // absent.
            int intExtra = intent.getIntExtra(StringLookup.get("", ""), 0);
            int intExtra2 = intent.getIntExtra(StringLookup.get("", ""), 0);
            // Requiring a positive divisor avoids division by zero. For example, 100 and 57 give
            // 5700 / 100 = 57, while 200 and 57 give 5700 / 200 = 28 after integer truncation.
            if (intExtra > 0) {
                // percentage of the scale
                return (intExtra2 * 100) / intExtra;
            }
        }
        return 0;
    }
}
