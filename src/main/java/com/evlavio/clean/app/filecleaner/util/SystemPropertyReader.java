/*
 * Looks up a property by key through three sources in order. First come the Java System
 * properties. Next is a static method taking two Strings, found by reflection on a class named at
 * run time. Last is the output of a shell command built from shellPrefix and the key. Each later
 * step runs only while the result is still empty, with emptyValue as the marker.
 * findPropertyMethod caches only the class, not the method. getSystemProperty is marked
 * BackgroundOnly, and its shell step starts a process and blocks while reading the output.
 */
package com.evlavio.clean.app.filecleaner.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.evlavio.clean.app.StringLookup;
import com.evlavio.clean.lib.log.Logger;

import threading.BackgroundOnly;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public class SystemPropertyReader {
    /**
     * Set by the first successful Class.forName and reused afterwards. It stays null after a
     * failed load, so the next call tries again.
     */
    public static Class<?> cachedClass;
    public static final String tag = StringLookup.get("", "");
    public static final String methodLogPrefix = StringLookup.get("", "");
    public static final String keyLogPart = StringLookup.get("", "");
    public static final String valueLogPart = StringLookup.get("", "");
    /**
     * Passed as the second argument to the reflected method. getSystemProperty also compares
     * against it to decide whether to run the shell step.
     */
    public static final String emptyValue = StringLookup.get("", "");
    public static final String shellPrefix = StringLookup.get("", "");
    public static final String shellKeyLogPart = StringLookup.get("", "");
    public static final String shellValueLogPart = StringLookup.get("", "");
    // Brands whose market name sits in a system property, and those properties
    public static final String MARKET_NAME_BRAND = StringLookup.get("", "");
    public static final String SECOND_MARKET_NAME_BRAND = StringLookup.get("", "");
    public static final String MARKET_NAME_PROPERTY = StringLookup.get("", "");
    public static final String ALT_MARKET_NAME_BRAND = StringLookup.get("", "");
    public static final String ALT_MARKET_NAME_PROPERTY = StringLookup.get("", "");

    @SuppressLint({"PrivateApi"})
    @BackgroundOnly
    public static String getSystemProperty(String key) {
        String output;
        String logTag = tag;
        String systemProperty = emptyValue;
        // A non-empty JVM property skips both the reflection and the shell steps.
        String property = System.getProperty(key);
        if (!TextUtils.isEmpty(property)) {
            return property;
        }
        try {
            Method method = findPropertyMethod();
            if (method != null) {
                // A null receiver means the method must be static. Any exception here leaves
                // systemProperty at emptyValue, which sends control to the shell step.
                systemProperty = (String) method.invoke(null, new Object[]{key, systemProperty});
                if (Logger.enabled) {
                    Logger.logDebug(logTag, StringLookup.get("", "") + method.getName() + StringLookup.get("", "") + key + StringLookup.get("", "") + systemProperty);
                }
            }
        } catch (Exception unused) {
        }
        // fall back to the shell when reflection gave nothing
        if (emptyValue.equals(systemProperty)) {
            // The key is appended directly to shellPrefix. Runtime.exec(String) splits the command
            // on whitespace, so a key containing spaces becomes several arguments.
            String command = shellPrefix + key;
            BufferedReader bufferedReader = null;
            try {
                // Only standard output is read, until end of stream. The code never calls waitFor
                // on the process.
                bufferedReader = new BufferedReader(new InputStreamReader(Runtime.getRuntime().exec(command).getInputStream()));
                StringBuilder sb = new StringBuilder();
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    sb.append(readLine);
                    sb.append("\n");
                }
                // The loop adds '\n' after every line, so deleting the last character strips only
                // the final newline. For example, lines a and b become "a\nb".
                output = sb.deleteCharAt(sb.length() - 1).toString();
                try {
                    bufferedReader.close();
                } catch (IOException unused2) {
                }
            } catch (IOException unused3) {
                // An IOException from exec or reading sets output to null, so the value from the
                // reflection step is kept.
                output = null;
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException unused4) {
                    }
                }
            } catch (Throwable th) {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException unused5) {
                    }
                }
                // Any other throwable closes the reader and is rethrown to the caller.
                throw th;
            }
            if (Logger.enabled) {
                Logger.logDebug(logTag, StringLookup.get("", "") + key + StringLookup.get("", "") + output);
            }
            // Null or empty shell output leaves systemProperty at emptyValue, which is then
            // returned.
            if (!(output == null || output.isEmpty())) {
                systemProperty = output;
            }
        }
        return systemProperty;
    }

    /**
     * Returns the lookup method made accessible, or null when the class cannot be loaded or lacks
     * a method of that name with two String parameters. getSystemProperty treats null as a reason
     * to skip this step.
     */
    public static Method findPropertyMethod() {
        String name = StringLookup.get("", "");
        Class[] clsArr = {String.class, String.class};
        try {
            if (cachedClass == null) {
                try {
                    cachedClass = Class.forName(StringLookup.get("", ""));
                } catch (Exception unused) {
                }
            }
            Class<?> cls = cachedClass;
            if (cls == null) {
                return null;
            }
            // getDeclaredMethod also finds non-public methods, and setAccessible(true) lets invoke
            // call them. The method is looked up again on every call, since only the class is
            // cached.
            Method declaredMethod = cls.getDeclaredMethod(name, clsArr);
            declaredMethod.setAccessible(true);
            return declaredMethod;
        } catch (Exception unused2) {
            return null;
        }
    }
}
