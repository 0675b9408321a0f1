package com.evlavio.clean.app.cleanup.ui.photo;

import android.view.View;
import android.widget.ExpandableListView;

// Consumes group clicks so groups are never toggled by the list itself.
public final class GroupClickListener implements ExpandableListView.OnGroupClickListener {

    public final int kind;

    public GroupClickListener(final int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {

        if (kind == 0) {
            com.evlavio.clean.app.fc.ui.photo.PhotoSimilarListActivity.Companion companion = com.evlavio.clean.app.fc.ui.photo.PhotoSimilarListActivity.Companion;
        } else {
            com.evlavio.clean.app.fc.ui.photo.FC14PhotoRecyclerActivity.Companion companion = com.evlavio.clean.app.fc.ui.photo.FC14PhotoRecyclerActivity.Companion;
        }

        return true;
    }
}
