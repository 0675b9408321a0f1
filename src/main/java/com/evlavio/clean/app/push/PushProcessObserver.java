package com.evlavio.clean.app.push;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.h_2;

import kotlin.Metadata;

import annotations.NonNull2;

@Metadata
public final class PushProcessObserver implements h_2 {
    public boolean isForeground;

    @Override
    public final void g(@NonNull2 c0_2 owner) {
        this.isForeground = true;
    }

    @Override
    public final void e(@NonNull2 c0_2 owner) {
        this.isForeground = false;
    }
}
