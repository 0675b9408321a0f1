package com.evlavio.clean.app.push;


import annotations.NonNull2;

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
