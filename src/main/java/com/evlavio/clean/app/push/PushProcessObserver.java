package com.evlavio.clean.app.push;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;


import annotations.NonNull2;

public final class PushProcessObserver implements DefaultLifecycleObserver {
    public boolean isForeground;

    @Override
    public final void onStart(@NonNull2 LifecycleOwner owner) {
        this.isForeground = true;
    }

    @Override
    public final void onStop(@NonNull2 LifecycleOwner owner) {
        this.isForeground = false;
    }
}
