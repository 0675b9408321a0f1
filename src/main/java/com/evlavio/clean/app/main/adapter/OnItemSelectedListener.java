package com.evlavio.clean.app.main.adapter;

import com.evlavio.clean.app.cusview.SelectionView;

import annotations.Nullable2;

public interface OnItemSelectedListener {
    void onItemSelected(int currentPosition, @Nullable2 SelectionView.SelectionItem item);
}
