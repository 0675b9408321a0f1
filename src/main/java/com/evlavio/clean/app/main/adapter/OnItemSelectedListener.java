package com.evlavio.clean.app.main.adapter;

import com.evlavio.clean.app.cusview.SelectionView;

import kotlin.Metadata;

import annotations.Nullable2;

@Metadata
public interface OnItemSelectedListener {
    void onItemSelected(int currentPosition, @Nullable2 SelectionView.SelectionItem item);
}
