package app.format;

import com.evlavio.clean.app.StringDecoder;

import kotlin.Metadata;

import nullness.NonNull2;

@Metadata
public final class LabelConstants {

    @NonNull2
    public static final String label = StringDecoder.decode("",
            "");

    static {
        new LabelConstants();
    }
}
