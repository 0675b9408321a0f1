/*
 * Immutable key and value string pair, both marked non-null.
 */
package com.evlavio.clean.app.push;


import androidx.annotation.NonNull;

public final class PushExtra {
    @NonNull
    public final String key;
    @NonNull
    public final String value;

    public PushExtra(@NonNull String key, @NonNull String value) {
        this.key = key;
        this.value = value;
    }
}
