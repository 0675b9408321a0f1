package app.format;

import com.evlavio.clean.app.StringDecoder;

import kotlin.l0_2;

import nullness.NonNull2;

@l0_2
public final class LabelConstants {

    @NonNull2
    public static final String label = StringDecoder.decode("",
            "");

    static {
        new LabelConstants();
    }
}
