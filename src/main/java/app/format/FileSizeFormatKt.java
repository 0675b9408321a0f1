/*
 * Turns a byte count into a display number and unit: splitSize picks the unit tier and the number
 * of decimals, and formatSize joins the two parts in an order chosen by the current language. All
 * calls share one static NumberFormat, so each branch resets its fraction digits before
 * formatting, and the settings from the last call stay in place afterwards.
 */
package app.format;

import com.evlavio.clean.app.StringDecoder;

import interop.StaticMethod;

import java.text.NumberFormat;

import kotlin.text.StringsKt;

import androidx.annotation.NonNull;

public final class FileSizeFormatKt {

    /**
     * Default-locale formatter, so grouping and decimal marks follow the locale in effect when the
     * class loads.
     */
    public static final NumberFormat formatter = NumberFormat.getInstance();
    static {
        new FileSizeFormatKt();
        formatter.setMaximumFractionDigits(0);
        formatter.setMinimumFractionDigits(0);
    }

    @NonNull
    public static @StaticMethod final String formatSize(long size) {
        String[] arr0 = splitSize(size);
        // The unit goes before the number only when the language matches exactly, since the
        // comparison is case-sensitive.
        if (StringsKt.equals(LocaleUtils.getLanguage(),
                StringDecoder.decode("", ""), false)) {
            return arr0[1] + arr0[0];
        }
        return arr0[0] + arr0[1];
    }

    /**
     * Index 0 holds the number and index 1 the unit.
     */
    @NonNull
    public static @StaticMethod final String[] splitSize(long size) {
        String[] arr0 = new String[2];
        float value = (float) size;
        NumberFormat formatter0 = formatter;
        // The top tier starts at 1000×1024² bytes but divides by 1024³, so for example
        // 1,060,000,000 bytes formats as "0.99".
        if (value >= 1.048576E9F) {
            arr0[1] = StringDecoder.decode("", "");
            // Beyond about 999 of these units, the number part is a fixed decoded string instead
            // of digits.
            if (value > 1.0726681E12F) {
                arr0[0] = StringDecoder.decode("", "");
            } else if (value >= 1.0737418E11F) {
                formatter0.setMaximumFractionDigits(0);
                formatter0.setMinimumFractionDigits(0);
                arr0[0] = formatter0.format(value / 1.0737418E9F);
            } else if (value >= 1.0737418E10F) {
                formatter0.setMaximumFractionDigits(1);
                formatter0.setMinimumFractionDigits(1);
                arr0[0] = formatter0.format(value / 1.0737418E9F);
            } else {
                formatter0.setMaximumFractionDigits(2);
                formatter0.setMinimumFractionDigits(2);
                arr0[0] = formatter0.format(value / 1.0737418E9F);
            }
        } else if (value >= 1.024E6F) {
            arr0[1] = StringDecoder.decode("", "");
            // Same three-precision scheme per 1024² bytes, so 15,728,640 bytes gives "15.0".
            if (value >= 1.048576E8F) {
                formatter0.setMaximumFractionDigits(0);
                formatter0.setMinimumFractionDigits(0);
                arr0[0] = formatter0.format(value / 1.048576E6F);
            } else if (value >= 1.048576E7F) {
                formatter0.setMaximumFractionDigits(1);
                formatter0.setMinimumFractionDigits(1);
                arr0[0] = formatter0.format(value / 1.048576E6F);
            } else {
                formatter0.setMaximumFractionDigits(2);
                formatter0.setMinimumFractionDigits(2);
                arr0[0] = formatter0.format(value / 1.048576E6F);
            }
        } else if (size >= 1000) {
            arr0[1] = StringDecoder.decode("", "");
            // This tier begins at 1000 bytes but divides by 1024, so 1000 bytes gives "0.98".
            if (value >= 102400.0F) {
                formatter0.setMaximumFractionDigits(0);
                formatter0.setMinimumFractionDigits(0);
                arr0[0] = formatter0.format(value / 1024.0F);
            } else if (value >= 10240.0F) {
                formatter0.setMaximumFractionDigits(1);
                formatter0.setMinimumFractionDigits(1);
                arr0[0] = formatter0.format(value / 1024.0F);
            } else {
                formatter0.setMaximumFractionDigits(2);
                formatter0.setMinimumFractionDigits(2);
                arr0[0] = formatter0.format(value / 1024.0F);
            }
        } else {
            // Negative counts are clamped so they show as 0 in the smallest unit.
            if (size < 0) size = 0;
            arr0[1] = StringDecoder.decode("", "");
            arr0[0] = String.valueOf(size);
        }
        return arr0;
    }
}
