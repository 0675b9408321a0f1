package com.evlavio.clean.lib.utils;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    /** The whole text of a file, trimmed; "" when it cannot be read. */
    public static String readText(String path) {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line).append('\n');
            }
        } catch (IOException e) {
            return "";
        }
        return text.toString().trim();
    }

    /** The first line of a file that starts with prefix; null when there is none. */
    public static String findLine(String path, String prefix) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith(prefix)) {
                    return line;
                }
            }
        } catch (IOException e) {
        }
        return null;
    }

    /** Copies a file, making the target's folders; the target path, or null when the copy failed. */
    public static String copyFile(String sourcePath, String targetPath) {
        File target = new File(targetPath);
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return null;
        }
        try (InputStream in = new FileInputStream(sourcePath); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return targetPath;
        } catch (IOException e) {
            return null;
        }
    }

    /** Deletes a file; true when it is gone. */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.delete() || !file.exists();
    }

    /** Moves a file into the Trash folder of shared storage under name; false when it could not be moved. */
    public static boolean moveToTrash(String path, String name) {
        File trash = new File(Environment.getExternalStorageDirectory(), "Trash");
        return (trash.isDirectory() || trash.mkdirs()) && new File(path).renameTo(new File(trash, name));
    }
}
