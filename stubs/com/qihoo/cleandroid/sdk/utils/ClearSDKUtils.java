// Stand-in for the 360 Clean SDK's ClearSDKUtils (com.qihoo.cleandroid.sdk.utils), which no registry here serves: it keeps the module start-up sets.
package com.qihoo.cleandroid.sdk.utils;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.IClearModule;

public final class ClearSDKUtils {
    public static Object sFunctionManager;
    public static String sSDKAuthorizationCode;
    public static String env;
    private static IClearModule module;

    public static void setClearSDKEnv(String label, String extra) { env = label; }

    public static void setClearModule(Context context, IClearModule clearModule) { module = clearModule; }

    public static IClearModule getClearModulel(Context context) { return module; }
}
