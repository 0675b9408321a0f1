/*
 * Holds display data for one app in a lock list. Its equality depends on the package name alone.
 * Two static helpers normalize an app name and derive an index letter from it. Both pass the name
 * through NameConverter, then strip whitespace and the left-to-right and right-to-left mark
 * characters.
 */
package com.evlavio.clean.lib.utils;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;


public class AppLockInfo {
    public static String getInitial(String str) {
        char charAt;
        String replaceAll = NameConverter.getInstance().convert(str).replaceAll("\\s", "").replaceAll("\\u200E", "").replaceAll("\\u200F", "");
        if (replaceAll != null && replaceAll.length() > 0) {
            charAt = replaceAll.charAt(0);
        } else {
            // An empty result uses char 0, which fails the letter test below and gives "#".
            charAt = 0;
        }
        // Only ASCII letters count, and their case is kept. Digits, symbols and non-Latin first
        // characters all map to "#": for example, "7zip" gives "#" and "Maps" gives "M".
        if ((charAt < 'A' || charAt > 'Z') && (charAt < 'a' || charAt > 'z')) {
            return "#";
        }
        return new String(new char[]{charAt});
    }

    public static String normalizeName(String str) {
        return NameConverter.getInstance().convert(str).replaceAll("\\s", "").replaceAll("\\u200E", "").replaceAll("\\u200F", "");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AppLockInfo)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // Two entries with the same package are equal even when their names, icons or flags
        // differ.
        return TextUtils.equals(this.packageName, ((AppLockInfo) obj).packageName);
    }

    @Override
    public final int hashCode() {
        String str = this.packageName;
        if (str == null) {
            // A null package hashes like an empty string. This stays consistent with
            // TextUtils.equals, which treats two nulls as equal.
            str = "";
        }
        return str.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder r = new StringBuilder("AppLockAppInfo{appName='");
        r.append(this.appName);
        r.append("', packageName='");
        r.append(this.packageName);
        r.append("', isWhite=");
        return r.append(this.isWhite).append('}').toString();
    }

    public String appName;
    public String packageName;
    public Drawable icon;
    public boolean isWhite;
    public boolean isHidden;
    public boolean isLocked;
}
