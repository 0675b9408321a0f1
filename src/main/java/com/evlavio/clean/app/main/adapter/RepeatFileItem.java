/*
 * Pairs a RepeatFileInfo with a mutable selection flag that starts false, while the info reference
 * stays fixed.
 */
package com.evlavio.clean.app.main.adapter;

import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileInfo;

import androidx.annotation.NonNull;

public final class RepeatFileItem {
    @NonNull
    public final RepeatFileInfo fileInfo;
    public boolean selected;

    public RepeatFileItem(@NonNull RepeatFileInfo fileInfo) {
        this.fileInfo = fileInfo;
    }
}
