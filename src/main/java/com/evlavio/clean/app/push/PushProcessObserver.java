/*
 * Tracks whether an observed lifecycle owner is started: isForeground is true between onStart and
 * onStop, and false before the first onStart.
 */
package com.evlavio.clean.app.push;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;


import androidx.annotation.NonNull;

public final class PushProcessObserver implements DefaultLifecycleObserver {
    public boolean isForeground;

    @Override
    public final void onStart(@NonNull LifecycleOwner owner) {
        this.isForeground = true;
    }

    @Override
    public final void onStop(@NonNull LifecycleOwner owner) {
        this.isForeground = false;
    }
}
