package com.evlavio.clean.app.main.guide;

import androidx.lifecycle.h1_2;
import androidx.lifecycle.k0_2;

import kotlin.Metadata;

import annotations.NonNull2;

@Metadata
public final class GuideViewModel extends h1_2 {
    @NonNull2
    public final k0_2<GuideState> mutableItems = new k0_2<>();
    @NonNull2
    public final k0_2 items = mutableItems;

}
