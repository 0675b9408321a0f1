package com.evlavio.clean.lib;

/** Countries where ad consent must be asked (the EEA, the UK and Switzerland), and this install's country. */
public final class EeaRegion {
    public static final String[] COUNTRIES = {"AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE",
            "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI",
            "NO", "GB", "CH"};

    public static final String country = BuildConstants.country;

    private EeaRegion() {
    }
}
