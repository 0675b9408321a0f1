package app.format;

import java.util.Locale;

/** The language the app shows sizes in: the device's. */
public final class LocaleUtils {
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
