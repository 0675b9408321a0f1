package com.evlavio.clean.app.push;


import annotations.NonNull2;

public final class PushHelper2 {
    @NonNull2
    public static final PushHelper2 instance = new PushHelper2();

}
