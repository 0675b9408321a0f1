/*
 * Estimates the maximum CPU frequency and the core count from directory entries matched by
 * CpuDirFilter. getMaxCpuFrequency reads one integer file per matching directory, takes the
 * largest value through MaxLevelFunction and MaxPairReducer, and divides it by 1000. When that
 * largest value is 0, it falls back to a line found in the file at cpuDirPath. getCpuCoreCount
 * counts the matching entries.
 */
package com.evlavio.clean.app.filecleaner.util;

import android.text.TextUtils;
import android.util.Pair;

import com.evlavio.clean.app.StringLookup;
import com.evlavio.clean.lib.utils.FileUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.regex.Pattern;

public class CpuInfo {
    public static final String cpuDirPath = StringLookup.get("", "");
    public static final String freqSuffix = StringLookup.get("", "");

    public static long getMaxCpuFrequency() {
        File[] listFiles;
        MaxLevelFunction maxLevelFunction = new MaxLevelFunction();
        File file = new File(StringLookup.get("", ""));
        boolean exists = file.exists();
        int i = 0;
        // A missing directory, a null listing or no matching entries all pass a null list to
        // MaxLevelFunction. That returns 0 and leads to the fallback below.
        if (!exists || (listFiles = file.listFiles(new CpuDirFilter())) == null || listFiles.length < 1) {
            i = maxLevelFunction.apply(null).intValue();
        } else {
            ArrayList arrayList = new ArrayList();
            for (File cpuDir : listFiles) {
                String absolutePath = cpuDir.getAbsolutePath();
                // Unreadable or non-numeric files are skipped, so one bad entry does not remove
                // the others from the maximum.
                try {
                    int parseInt = Integer.parseInt(FileUtils.readText(absolutePath + freqSuffix));
                    arrayList.add(new Pair(absolutePath, Integer.valueOf(parseInt)));
                } catch (Throwable th) {
                }
            }
            i = maxLevelFunction.apply(arrayList).intValue();
        }
        // Zero means no usable file value. The fallback result is returned as parsed, without the
        // division by 1000 applied to file values.
        if (((long) i) == 0) {
            String key = StringLookup.get("", "");
            String line = FileUtils.findLine(cpuDirPath, key);
            if (!TextUtils.isEmpty(line)) {
                // value follows the ':' separator
                int indexOf = line.indexOf(58);
                if (indexOf >= 0) {
                    // For a line such as "x : 1804.0", the text after ':' trims to 1804.0 and is
                    // cast to 1804. If there is no line or no separator, 0 is returned.
                    i = (int) Float.parseFloat(line.substring(indexOf + 1).trim());
                }
            }
            return (long) i;
        }
        // For example, a largest file value of 1804000 returns 1804.
        return (long) (i / 1000);
    }

    public static int getCpuCoreCount() {
        try {
            // If listFiles returns null, the resulting NullPointerException is caught and 1 core
            // is reported.
            return new File(StringLookup.get("", "")).listFiles(new CpuDirFilter()).length;
        } catch (Exception unused) {
            return 1;
        }
    }

    public static class CpuDirFilter implements FileFilter {
        @Override
        public final boolean accept(File file) {
            return Pattern.matches(StringLookup.get("", ""), file.getName());
        }
    }
}
