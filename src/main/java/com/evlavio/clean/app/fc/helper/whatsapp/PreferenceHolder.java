/*
 * Wraps the SharedPreferences file that PreferenceFiles returns for the given name.
 */
package com.evlavio.clean.app.fc.helper.whatsapp;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import prefs.PreferenceFiles;

public class PreferenceHolder {
    public final SharedPreferences prefs;

    public PreferenceHolder(@NonNull String name) {
        this.prefs = PreferenceFiles.getPreferences(name);
    }
}
