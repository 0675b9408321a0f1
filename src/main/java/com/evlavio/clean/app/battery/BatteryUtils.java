/*
 * Has no state or behaviour, only a public no-argument constructor.
 */
package com.evlavio.clean.app.battery;

import kotlin.Metadata;

@Metadata
public final class BatteryUtils {

    public BatteryUtils() {
        super();
    }
}
