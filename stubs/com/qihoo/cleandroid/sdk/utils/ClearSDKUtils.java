// Stand-in for the 360 Clean SDK's ClearSDKUtils (com.qihoo.cleandroid.sdk.utils), which no registry here serves: it keeps the module start-up sets and hands out the engines.
package com.qihoo.cleandroid.sdk.utils;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.IClearModule;
import com.qihoo.cleandroid.sdk.i.IUpdate;
import com.qihoo.cleandroid.sdk.i.professionalclear.IProfessionalClear;
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalClearImpl;
import com.qihoo.cleandroid.sdk.i.repeatfileclear.IRepeatFileClear;
import com.qihoo.cleandroid.sdk.i.videoclear.IVideoClear;

public final class ClearSDKUtils {
    public static Object sFunctionManager;
    public static String sSDKAuthorizationCode;
    public static String env;
    private static IClearModule module;

    public static void setClearSDKEnv(String label, String extra) { env = label; }

    public static void setClearModule(Context context, IClearModule clearModule) { module = clearModule; }

    public static IClearModule getClearModulel(Context context) { return module; }

    public static IUpdate getUpdateImpl(Context context) { return new IUpdate(); }

    public static IProfessionalClear getProfessionalClearImpl(Context context) { return new ProfessionalClearImpl(); }

    public static IVideoClear getVideoClearImpl(Context context) { return new IVideoClear(); }

    public static IRepeatFileClear getRepeatFileClearImpl(Context context) { return new IRepeatFileClear(); }
}
