/*
 * Fills one extension-to-MIME-type map once, when the class loads, from a flat array of
 * alternating extension and type strings.
 */
package com.evlavio.clean.lib.utils;

import java.util.HashMap;

/** MIME types of the file extensions the cleaner opens. */
public class MimeUtils {
    public static final HashMap<String, String> mimeTable = new HashMap<>();
    /**
     * The same HashMap object as mimeTable, so a put through either name is seen through both.
     */
    public static final HashMap<String, String> mimeByExtension = mimeTable;

    static {
        String[] pairs = {
                "jpg", "image/jpeg", "jpeg", "image/jpeg", "png", "image/png", "gif", "image/gif", "webp", "image/webp",
                "mp4", "video/mp4", "3gp", "video/3gpp", "mkv", "video/x-matroska", "webm", "video/webm",
                "mp3", "audio/mpeg", "wav", "audio/x-wav", "aac", "audio/aac", "m4a", "audio/mp4", "ogg", "audio/ogg",
                "txt", "text/plain", "html", "text/html", "pdf", "application/pdf", "zip", "application/zip",
                "apk", "application/vnd.android.package-archive", "doc", "application/msword", "xls", "application/vnd.ms-excel",
                "ppt", "application/vnd.ms-powerpoint"};
        // Steps by two, so the array length must stay even; an odd length makes pairs[i + 1] throw
        // while the class loads.
        for (int i = 0; i < pairs.length; i += 2) {
            mimeTable.put(pairs[i], pairs[i + 1]);
        }
    }
}
