package com.evlavio.clean.app.cleanup.ui.photo;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.i_2;

import kotlin.Metadata;
import kotlin.x0_2;

import app.clean.adapters.PhotoSimilarAdapter;

import com.evlavio.clean.app.tool.AdapterPositionKt;

@Metadata
public final class PhotoSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    
    public final i_2 adapter;

    public PhotoSpanSizeLookup(final i_2 adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public final int getSpanSize(int position) {
        x0_2 item = AdapterPositionKt.findAdapterItem(adapter, position);
        return ((item == null ? null : item.a) instanceof PhotoSimilarAdapter) ? 1 : 3;
    }
}
