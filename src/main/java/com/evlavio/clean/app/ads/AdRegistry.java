/*
 * Holds only a shared INSTANCE singleton and declares no state or behaviour.
 */
package com.evlavio.clean.app.ads;

import org.jetbrains.annotations.NotNull;

public final class AdRegistry {
    @NotNull
    public static final AdRegistry INSTANCE = new AdRegistry();
}
