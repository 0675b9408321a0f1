package com.evlavio.clean.lib;

import java.util.Locale;

/** Locale constants of this install, read once. */
public final class BuildConstants {
    public static final String country = Locale.getDefault().getCountry();
    public static final String countryCode = country;
    public static final String language = Locale.getDefault().getLanguage();

    private BuildConstants() {
    }
}
