// Part of the stand-in for the Qihoo clean SDK's photo engine (not served): finds the photos on shared storage and runs work off the main thread.
package com.qihoo.cleandroid.sdk;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class PhotoFiles {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Photos under DCIM and Pictures, hidden folders left out. */
    static List<File> list() {
        List<File> out = new ArrayList<>();
        walk(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), out);
        walk(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), out);
        return out;
    }

    private static void walk(File dir, List<File> out) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.getName().startsWith(".")) continue;
            if (f.isDirectory()) walk(f, out);
            else if (isImage(f.getName())) out.add(f);
        }
    }

    static boolean isImage(String name) {
        String n = name.toLowerCase(Locale.US);
        return n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png") || n.endsWith(".webp");
    }

    static void background(Runnable task) {
        new Thread(task).start();
    }
}
