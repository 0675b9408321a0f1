// Stand-in for the 360 Clean SDK's MobileSmart set-up (com.qihoo.cleandroid.sdk), which no registry here serves: it keeps what start-up sets and hands out the photo scanner and compressor.
package com.qihoo.cleandroid.sdk;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.IDeleteFunc;
import com.qihoo.cleandroid.sdk.i.IPhotoCompress;
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar;

public final class MobileSmart {
    public static String authorCode;
    public static String tagName;
    public static int debugLevel;
    public static IDeleteFunc deleteFunc;
    public static boolean photoSimilarUseCache;
    public static String uniqueId;

    public static void setAuthorCode(String code) { authorCode = code; }

    public static void setTagName(String name) { tagName = name; }

    public static void setDebugLevel(int level) { debugLevel = level; }

    public static void setDeleteFunc(IDeleteFunc func) { deleteFunc = func; }

    public static void setPhotoSimilarUseCache(boolean use) { photoSimilarUseCache = use; }

    public static void setUniqueId(String id) { uniqueId = id; }

    private static MobileSmart instance;
    private final IPhotoSimilar photoSimilar = new PhotoSimilarScan();
    private final IPhotoCompress photoCompress;

    private MobileSmart(Context context) { photoCompress = new PhotoCompressor(context); }

    public static synchronized MobileSmart getInstance(Context context) {
        if (instance == null) instance = new MobileSmart(context.getApplicationContext());
        return instance;
    }

    /** The similar-photo scanner or the compressor; both keep their results for every screen. */
    public Object queryInterface(Class<?> type) {
        if (type == IPhotoSimilar.class) return photoSimilar;
        if (type == IPhotoCompress.class) return photoCompress;
        return null;
    }
}
