package kotlin.text;

/** The app's outlined string helper: equality of two strings, optionally ignoring case. */
public final class b0_2 {
    public static boolean H(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }
}
