/*
 * Turns a filesystem path into a content Uri through FileProvider, using an authority string
 * decoded by StringDecoder.
 */
package com.evlavio.clean.app.main.adapter;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.evlavio.clean.app.StringDecoder;

import java.io.File;

import androidx.annotation.NonNull;

public final class FileUriHelper {
    @NonNull
    public static final FileUriHelper instance = new FileUriHelper();

    @NonNull
    public static Uri getFileUri(@NonNull Context context, @NonNull String path) {
        // FileProvider throws IllegalArgumentException when the file lies outside its configured
        // paths.
        return FileProvider.getUriForFile(context, StringDecoder.decode("", ""), new File(path));
    }
}
