/*
 * Computes a lowercase hex MD5 digest of a byte array, returning an empty string and logging if
 * hashing fails.
 */
package com.evlavio.clean.lib.utils;

import com.evlavio.clean.lib.log.Logger;

import java.security.MessageDigest;

public class Md5Utils {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    public interface Digestible {
    }

    public static String md5Hex(byte[] bytes) {
        String md5;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Null input throws inside the try block and so yields an empty string.
            digest.update(bytes);
            byte[] digestBytes = digest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : digestBytes) {
                // Masking with 255 maps the signed byte into 0 to 255, e.g. -1 becomes ff rather
                // than ffffffff.
                String hex = Integer.toHexString(b & 255);
                // One-digit values are zero-padded so each byte gives two characters and the
                // result is 32 characters long, e.g. 10 becomes 0a.
                if (hex.length() == 1) {
                    sb.append("0").append(hex);
                } else {
                    sb.append(hex);
                }
            }
            md5 = sb.toString();
        } catch (Throwable th) {
            Logger.log(Logger.LogLevel.DEBUG, null, "p", th);
            md5 = "";
        }
        return md5;
    }
}
