package com.evlavio.clean.app.scan.ui;

import kotlin.Metadata;

import androidx.annotation.NonNull;

@Metadata
public final class NoOpHolder {
    @NonNull
    public static final NoOpHolder INSTANCE = new NoOpHolder();
}
