package com.evlavio.clean.lib.utils;

import android.icu.text.Transliterator;
import android.os.Build;

/**
 * Writes an app label in Latin letters (Chinese as pinyin, accents dropped), so that labels sort
 * by their first letter. Before Android 10 (no transliterator) the label is kept as it is.
 */
public class NameConverter {
    public static volatile NameConverter instance;

    public final Transliterator transliterator =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? Transliterator.getInstance("Any-Latin; Latin-ASCII") : null;

    public static NameConverter getInstance() {
        if (instance == null) {
            synchronized (NameConverter.class) {
                if (instance == null) {
                    instance = new NameConverter();
                }
            }
        }
        return instance;
    }

    public synchronized String convert(String name) {
        if (name == null) {
            return "";
        }
        return transliterator == null ? name : transliterator.transliterate(name);
    }
}
