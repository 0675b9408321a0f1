package com.evlavio.clean.app.main.adapter;

import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileInfo;

import annotations.NonNull2;

public final class RepeatFileItem {
    @NonNull2
    public final RepeatFileInfo fileInfo;
    public boolean selected;

    public RepeatFileItem(@NonNull2 RepeatFileInfo fileInfo) {
        this.fileInfo = fileInfo;
    }
}
