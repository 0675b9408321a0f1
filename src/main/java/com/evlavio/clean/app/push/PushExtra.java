package com.evlavio.clean.app.push;

import kotlin.Metadata;

import annotations.NonNull2;

@Metadata
public final class PushExtra {
    @NonNull2
    public final String key;
    @NonNull2
    public final String value;

    public PushExtra(@NonNull2 String key, @NonNull2 String value) {
        this.key = key;
        this.value = value;
    }
}
