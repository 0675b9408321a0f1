/*
 * Holds one public string constant, decoded a single time when the class is first loaded.
 */
package app.format;

import com.evlavio.clean.app.StringDecoder;

import kotlin.Metadata;

import androidx.annotation.NonNull;

public final class LabelConstants {

    @NonNull
    public static final String label = StringDecoder.decode("",
            "");

    static {
        new LabelConstants();
    }
}
