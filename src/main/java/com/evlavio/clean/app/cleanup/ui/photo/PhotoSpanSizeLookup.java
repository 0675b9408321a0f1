package com.evlavio.clean.app.cleanup.ui.photo;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ConcatAdapter;

import kotlin.Pair;

import app.clean.adapters.PhotoSimilarAdapter;

import com.evlavio.clean.app.tool.AdapterPositionKt;

public final class PhotoSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    
    public final ConcatAdapter adapter;

    public PhotoSpanSizeLookup(final ConcatAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public final int getSpanSize(int position) {
        Pair item = AdapterPositionKt.findAdapterItem(adapter, position);
        return ((item == null ? null : item.getFirst()) instanceof PhotoSimilarAdapter) ? 1 : 3;
    }
}
