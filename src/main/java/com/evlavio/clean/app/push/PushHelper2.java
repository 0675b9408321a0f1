package com.evlavio.clean.app.push;

import kotlin.Metadata;

import annotations.NonNull2;

@Metadata
public final class PushHelper2 {
    @NonNull2
    public static final PushHelper2 instance = new PushHelper2();

}
