/*
 * Exposes one eagerly created instance through a static field.
 */
package com.evlavio.clean.app.push;


import androidx.annotation.NonNull;

public final class PushHelper2 {
    @NonNull
    public static final PushHelper2 instance = new PushHelper2();

}
