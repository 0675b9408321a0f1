/*
 * Keeps the tree view that shows a node tree and refreshes it. It also defines the node, the click
 * callback and the adapter base that turns visible nodes into rows. The adapter learns its tree
 * when it is set on a TreeRecyclerView, and each count, view type and bind walks the tree again
 * through visibleItems(). A row click goes to the tree, which toggles the node and then calls the
 * listener.
 */
package com.evlavio.clean.app.cusview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Controller of a two-level selection tree shown by a {@link TreeRecyclerView}. */
public class SelectionView {
    private TreeRecyclerView recyclerView;

    /**
     * The context is not kept. The tree view must be given through setRecyclerView or setTree,
     * which both write the field the getters read.
     */
    public SelectionView(Context context) {
    }

    public TreeRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerView(TreeRecyclerView view) {
        recyclerView = view;
    }

    public TreeRecyclerView getTree() {
        return recyclerView;
    }

    public void setTree(TreeRecyclerView view) {
        recyclerView = view;
    }

    /**
     * Does nothing until a tree with an adapter is attached; after that, every row is rebound from
     * the current visible nodes.
     */
    public void updateView() {
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /** A node of the tree; the lowest three flag bits hold its depth (root 0). */
    public static class SelectionItem {
        public int flags;
        public Object data;
        public SelectionItem parent;
        public final List<SelectionItem> children = new ArrayList<>();
        boolean expanded;

        public boolean isLeaf() {
            return children.isEmpty();
        }

        public boolean isExpanded() {
            return expanded;
        }

        /**
         * The root and other parentless nodes are never last; a node is last only when it is the
         * final entry of its parent's children.
         */
        public boolean isLast() {
            return parent != null && parent.children.get(parent.children.size() - 1) == this;
        }
    }

    public interface OnTreeItemClickListener {
        void onTreeItemClick(TreeRecyclerView view, SelectionItem item);
    }

    /** Makes one row view per visible node, list-adapter style, inside the tree's rows. */
    public abstract static class TreeController extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Set by TreeRecyclerView.setAdapter; until then getItemCount reports no items.
         */
        TreeRecyclerView tree;

        public abstract View getView(int position, View convertView, ViewGroup parent, SelectionItem item);

        public int getViewTypeCount() {
            return 1;
        }

        public int getLayoutType(SelectionItem item) {
            return 0;
        }

        public void notifySelectionChanged() {
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return tree == null ? 0 : tree.visibleItems().size();
        }

        @Override
        public int getItemViewType(int position) {
            return getLayoutType(tree.visibleItems().get(position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FrameLayout row = new FrameLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Each row is a FrameLayout made in onCreateViewHolder. Its one child is passed to
            // getView for reuse and is swapped only when getView returns a different view, so
            // returning convertView leaves the row as it is.
            FrameLayout row = (FrameLayout) holder.itemView;
            SelectionItem item = tree.visibleItems().get(position);
            View old = row.getChildCount() > 0 ? row.getChildAt(0) : null;
            View view = getView(position, old, row, item);
            if (view != old) {
                row.removeAllViews();
                row.addView(view);
            }
            row.setOnClickListener(v -> tree.onItemClick(item));
        }
    }
}
