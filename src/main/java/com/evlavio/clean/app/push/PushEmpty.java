package com.evlavio.clean.app.push;

import kotlin.Metadata;

@Metadata
public final class PushEmpty {
    public PushEmpty() {
    }
}
