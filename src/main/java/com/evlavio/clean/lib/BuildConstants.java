/*
 * Reads the default locale's country and language at class initialization, so later locale changes
 * are not seen. country is empty for a locale without a region, and countryCode repeats it.
 */
package com.evlavio.clean.lib;

import java.util.Locale;

/** Locale and build constants of this install, read once. */
public final class BuildConstants {
    public static final String country = Locale.getDefault().getCountry();
    public static final String countryCode = country;
    public static final String language = Locale.getDefault().getLanguage();
    public static final String CHANNEL = "google_play";
    public static final String VERSION = "1.0";

    private BuildConstants() {
    }
}
