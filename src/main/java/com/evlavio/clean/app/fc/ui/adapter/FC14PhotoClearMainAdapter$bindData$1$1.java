package com.evlavio.clean.app.fc.ui.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import kotlin.Metadata;

@Metadata
public final class FC14PhotoClearMainAdapter$bindData$1$1 extends GridLayoutManager {
    public FC14PhotoClearMainAdapter$bindData$1$1() {
        super(4);
    }

    @Override
    public final boolean e() {
        return false;
    }

    @Override
    public final boolean d() {
        return false;
    }
}
