/*
 * Reads CPU details from sysfs and procfs: a maximum frequency in MHz taken from the per-core
 * cpufreq files, with a BogoMIPS value from /proc/cpuinfo when that yields zero, and a count of
 * core directories. Both methods use CpuDirFilter to pick the cpuN directories. A core whose
 * frequency file is missing or unreadable is skipped rather than failing the whole call.
 */
package com.evlavio.clean.lib.utils;

import android.text.TextUtils;
import android.util.Pair;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.regex.Pattern;

public class CpuUtils {
    public static long getMaxCpuFreq() {
        MaxListFunction maxFunction = new MaxListFunction();
        File cpuDir = new File("/sys/devices/system/cpu");
        int bogoMips = 0;
        Object maxFreq;
        if (!cpuDir.exists()) {
            maxFreq = maxFunction.apply(null);
        } else {
            File[] files = cpuDir.listFiles(new CpuDirFilter());
            if (files == null || files.length < 1) {
                maxFreq = maxFunction.apply(null);
            } else {
                ArrayList pathFreqList = new ArrayList<>();
                for (File core : files) {
                    String corePath = core.getAbsolutePath();
                    try {
                        // cpuinfo_max_freq holds a value in kHz; a missing file or non-numeric
                        // text throws, and that core is left out of the list.
                        int freq = Integer.parseInt(FileUtils.readText(corePath + "/cpufreq/cpuinfo_max_freq"));
                        pathFreqList.add(new Pair(corePath, Integer.valueOf(freq)));
                    } catch (Throwable th) {
                    }
                }
                maxFreq = maxFunction.apply(pathFreqList);
            }
        }
        // The MaxListFunction result is cast to Integer, and zero here means no usable frequency
        // was found.
        long l = ((Integer) maxFreq).intValue();
        if (l != 0) {
            // Converts kHz to MHz, e.g. 2400000 becomes 2400.
            return l / 1000;
        }
        // No frequency could be read, fall back to the BogoMIPS value
        String bogoStr = FileUtils.findLine("/proc/cpuinfo", "BogoMIPS");
        if (!TextUtils.isEmpty(bogoStr)) {
            int colonIndex = bogoStr.indexOf(':');
            if (colonIndex >= 0) {
                // The text after the colon is parsed as a float and truncated, e.g. a value of
                // 38.40 becomes 38.
                bogoMips = (int) Float.parseFloat(bogoStr.substring(colonIndex + 1).trim());
            }
        }
        return bogoMips;
    }

    /**
     * If the directory cannot be listed, listFiles yields null and the exception is caught, so the
     * default of 1 is returned.
     */
    public static int getCpuCount() {
        int cpuCount = 1;
        try {
            cpuCount = new File("/sys/devices/system/cpu/").listFiles(new CpuDirFilter()).length;
        } catch (Exception e) {
        }
        return cpuCount;
    }

    public static class CpuDirFilter implements FileFilter {
        @Override
        public final boolean accept(File file) {
            // Matches only names such as cpu0 or cpu12, so sibling entries like cpufreq and
            // cpuidle are excluded.
            return Pattern.matches("cpu[0-9]+", file.getName());
        }
    }
}
