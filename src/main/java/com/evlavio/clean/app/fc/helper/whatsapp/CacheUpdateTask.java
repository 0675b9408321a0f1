/*
 * Background job that AppScanner queues for one language code. It runs the SDK update and, only
 * when the result is 1, records the code in the scanner's cache and rewrites the scanner's
 * preference file from that map.
 */
package com.evlavio.clean.app.fc.helper.whatsapp;

import android.content.SharedPreferences;

import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils;

import java.util.HashMap;
import java.util.Map;

class CacheUpdateTask implements Runnable {
    public final AppScanner owner;
    public final String key;
    @Override
    public final void run() {
        AppScanner appScanner = this.owner;
        // Any result other than 1 leaves both the cache and the preferences untouched.
        if (ClearSDKUtils.getUpdateImpl(appScanner.context).doUpdate() == 1) {
            if (appScanner.cache == null)
                appScanner.cache = new HashMap<String, String>();
            // The language code is stored as both key and value.
            appScanner.cache.put(key, key);
            // Persist the whole cache, replacing what was stored before
            Map<String, String> entries = appScanner.cache;
            SharedPreferences.Editor editor = appScanner.prefHolder.prefs.edit();
            // Clearing first makes the file mirror the in-memory map exactly; apply writes
            // asynchronously.
            editor.clear();
            for (String name : entries.keySet()) {
                editor.putString(name, entries.get(name));
            }
            editor.apply();
        }
    }
    public CacheUpdateTask(AppScanner appScanner, String languageCode) {
        this.owner = appScanner;
        this.key = languageCode;
    }
}
