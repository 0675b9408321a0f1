/*
 * Derives memory figures from /proc/meminfo and ActivityManager: total RAM in MB and a used-memory
 * percentage. readMemInfoValue returns the first meminfo line with a given prefix, and both other
 * methods parse the number between the colon and "kB" on that line. A read or parse failure on the
 * meminfo value is swallowed and treated as zero.
 */
package com.evlavio.clean.lib.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class MemoryUtils {
   public static int getTotalMemoryMb() {
      long totalMemory = 0;
      try {
         String readMemInfoValue = readMemInfoValue("MemTotal:");
         if (!TextUtils.isEmpty(readMemInfoValue)) {
            // Example: "MemTotal:  3809280 kB" parses to 3809280 kB, and dividing by 1024 gives
            // 3720 MB.
            totalMemory = Long.parseLong(readMemInfoValue.substring(readMemInfoValue.indexOf(':') + 1, readMemInfoValue.indexOf("kB")).trim());
         }
      } catch (Throwable e) {
      }
      return (int) (totalMemory / 1024);
   }

   public static int getMemoryUsagePercent() {
      long totalMb = (long) getTotalMemoryMb();
      long j = 0;
      try {
         String readMemInfoValue = readMemInfoValue("MemFree:");
         if (!TextUtils.isEmpty(readMemInfoValue)) {
            j = Long.parseLong(readMemInfoValue.substring(readMemInfoValue.indexOf(':') + 1, readMemInfoValue.indexOf("kB")).trim());
         }
      } catch (Throwable th) {
      }
      // MemFree is converted from kB to MB so it can be compared with availMem, which is in bytes
      // and divided down to MB below.
      long j2 = j / 1024;
      ActivityManager activityManager = (ActivityManager) ContextHolder.appContext.getSystemService(Context.ACTIVITY_SERVICE);
      ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
      activityManager.getMemoryInfo(memoryInfo);
      // Free memory is the larger of MemFree and availMem, and used memory is the total minus
      // that. Example: total 3720, MemFree 200 and availMem 1500 give 2220 used.
      j = totalMb - ((long) ((int) Math.max(j2, memoryInfo.availMem / 1024 / 1024)));
      long j3 = j * 100;
      // Continuing the example, 222000 / 3720 is about 59.68, which truncates to 59.
      int i = (int) (((double) j3) / ((double) totalMb));
      // Clamping keeps the result within 0 to 100. If the total is 0, then 0/0.0 casts to 0 and a
      // negative value over 0.0 casts to Integer.MIN_VALUE, so both end at 0.
      if (i < 0) {
         i = 0;
      } else if (i >= 100) {
         i = 100;
      }
      return i;
   }

   // Returns the first /proc/meminfo line starting with the given prefix, or "" if none
   public static String readMemInfoValue(String str) {
      if (TextUtils.isEmpty("/proc/meminfo")) {
         return "";
      }
      File file = new File("/proc/meminfo");
      if (!file.exists()) {
         return "";
      }
      FileReader fileReader;
      try {
         fileReader = new FileReader(file);
      } catch (Exception e) {
         e.printStackTrace();
         return "";
      }
      BufferedReader bufferedReader = null;
      try {
         bufferedReader = new BufferedReader(fileReader);
         while (true) {
            String readLine = bufferedReader.readLine();
            if (readLine == null) {
               break;
            } else if (readLine.startsWith(str)) {
               try {
                  bufferedReader.close();
               } catch (Exception e5) {
                  e5.printStackTrace();
               }
               return readLine;
            }
         }
      } catch (Exception e2) {
         e2.printStackTrace();
      } catch (Throwable th) {
         if (bufferedReader != null) {
            try {
               bufferedReader.close();
            } catch (Exception e3) {
               e3.printStackTrace();
            }
         }
         throw th;
      }
      // Reached when no line matched or an Exception stopped the scan.
      if (bufferedReader != null) {
         try {
            bufferedReader.close();
         } catch (Exception e4) {
            e4.printStackTrace();
         }
      }
      return "";
   }
}
