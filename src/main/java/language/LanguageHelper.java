package language;

import android.content.Context;

import java.util.Locale;

/** Language the cleaning rules are read in: the device's until one is set. */
public final class LanguageHelper {
    private static String language;
    private static String country;

    public static String getLanguage() {
        return language != null ? language : Locale.getDefault().getLanguage();
    }

    public static void setLanguage(Context context, String lang, String countryCode) {
        language = lang;
        country = countryCode;
    }
}
