/*
 * Abstract RecyclerView adapter base that holds its rows in a public list and derives the count
 * from it, leaving holder creation to subclasses.
 */
package com.evlavio.clean.app.tool;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<T> items;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so zero rows show until items is set.
        return items == null ? 0 : items.size();
    }
}
