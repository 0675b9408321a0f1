package app.format;

import com.evlavio.clean.app.StringDecoder;

import kotlin.Metadata;

import annotations.NonNull2;

public final class LabelConstants {

    @NonNull2
    public static final String label = StringDecoder.decode("",
            "");

    static {
        new LabelConstants();
    }
}
