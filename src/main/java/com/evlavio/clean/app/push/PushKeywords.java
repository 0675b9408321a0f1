/*
 * Holds twenty-one decoded keywords in one list built once, when the class loads. Arrays.asList
 * gives a fixed-size list: add or remove throws UnsupportedOperationException, while set still
 * works.
 */
package com.evlavio.clean.app.push;

import com.evlavio.clean.app.StringDecoder;

import java.util.Arrays;
import java.util.List;

public class PushKeywords {
    /**
     * Every entry runs StringDecoder.decode during class initialization, so a decode failure fails
     * the class load.
     */
    public static final List<String> pushKeywords = Arrays.asList(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""));
}
