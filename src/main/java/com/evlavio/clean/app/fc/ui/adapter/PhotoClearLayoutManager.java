/*
 * A four-column grid built on the application context, so it needs no constructor argument; its
 * list never scrolls either way.
 */
package com.evlavio.clean.app.fc.ui.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.evlavio.clean.lib.utils.ContextHolder;

public final class PhotoClearLayoutManager extends GridLayoutManager {
    public PhotoClearLayoutManager() {
        super(ContextHolder.getAppContext(), 4);
    }

    @Override
    public final boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
