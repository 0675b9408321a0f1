/*
 * Callback for a SelectionView choice, passing the position and the chosen item, which may be
 * null.
 */
package com.evlavio.clean.app.main.adapter;

import com.evlavio.clean.app.cusview.SelectionView;

import androidx.annotation.Nullable;

public interface OnItemSelectedListener {
    void onItemSelected(int currentPosition, @Nullable SelectionView.SelectionItem item);
}
