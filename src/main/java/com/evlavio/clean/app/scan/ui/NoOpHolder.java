package com.evlavio.clean.app.scan.ui;

import kotlin.Metadata;

import annotations.NonNull2;

@Metadata
public final class NoOpHolder {
    @NonNull2
    public static final NoOpHolder INSTANCE = new NoOpHolder();
}
