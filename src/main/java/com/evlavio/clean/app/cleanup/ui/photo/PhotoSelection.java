package com.evlavio.clean.app.cleanup.ui.photo;

public final class PhotoSelection {

    public final int count;
    public final boolean selected;
    public final boolean visible;

    public PhotoSelection(final int count, final boolean selected, final boolean visible) {
        this.count = count;
        this.selected = selected;
        this.visible = visible;
    }
}
