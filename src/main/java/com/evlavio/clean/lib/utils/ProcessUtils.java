/*
 * Finds the current process name, first from /proc/self/cmdline and otherwise from the app's
 * declared process name.
 */
package com.evlavio.clean.lib.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

/**
 * 进程相关工具类
 */
public class ProcessUtils {

  public static boolean processNameLoaded = false;

  public static String getProcessName(Context context) {
    File mProcessFile = new File("/proc/self/cmdline");
    if (mProcessFile.exists() && !mProcessFile.isDirectory()) {
      BufferedReader reader = null;
      try {
        reader = new BufferedReader(new InputStreamReader(new FileInputStream(mProcessFile)));
        // cmdline separates its arguments with NUL bytes and has no newline, so readLine returns
        // the whole content. trim then strips the trailing NULs, because it removes every char at
        // or below U+0020.
        String processName = reader.readLine();
        if (!TextUtils.isEmpty(processName)) {
          processName = processName.trim();
          return processName;
        }
      } catch (Exception e) {
        e.printStackTrace();
      } finally {
        try {
          if (reader != null) {
            reader.close();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }

    // Reached when the file is missing, unreadable or empty, or when reading it throws.
    return context.getApplicationInfo().processName;
  }
}
