/*
 * View holder that wraps a data-binding object, uses its root as the item view and exposes the
 * binding cast to T.
 */
package com.evlavio.clean.app.tool;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public final T binding;

    public BindingViewHolder(@NonNull ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = (T) binding;
    }
}
