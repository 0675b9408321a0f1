/*
 * Base type for scan results: subclasses supply the detail, title, icon and parcel writing, and
 * may override the type label, which otherwise comes from string resource q5.
 */
package com.evlavio.clean.app.fc.model.data.fc11;

import android.graphics.drawable.Drawable;
import android.os.Parcelable;

import com.evlavio.clean.lib.utils.ContextHolder;
import com.evlavio.clean.mark.R;

public abstract class ScannedItem implements Parcelable {
    public abstract String getDetail();

    public abstract String getTitle();

    public abstract Drawable getIcon();

    public String getTypeLabel() {
        return ContextHolder.getAppContext().getString(R.string.q5);
    }
}
