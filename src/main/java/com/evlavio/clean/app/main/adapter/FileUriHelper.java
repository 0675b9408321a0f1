package com.evlavio.clean.app.main.adapter;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.evlavio.clean.app.StringDecoder;

import java.io.File;

import annotations.NonNull2;

public final class FileUriHelper {
    @NonNull2
    public static final FileUriHelper instance = new FileUriHelper();

    @NonNull2
    public static Uri getFileUri(@NonNull2 Context context, @NonNull2 String path) {
        return FileProvider.getUriForFile(context, StringDecoder.decode("", ""), new File(path));
    }
}
