/*
 * Filename filter that accepts non-empty names whose lowercase form contains a fixed substring
 * from StringLookup. The directory argument is ignored.
 */
package com.evlavio.clean.app.filecleaner.util;

import android.text.TextUtils;

import com.evlavio.clean.app.StringLookup;

import java.io.File;
import java.io.FilenameFilter;

class NameContainsFilter implements FilenameFilter {
    public NameContainsFilter() {
    }

    @Override
    public final boolean accept(File file, String str) {
        return !TextUtils.isEmpty(str) && str.toLowerCase().contains(StringLookup.get("", ""));
    }
}
