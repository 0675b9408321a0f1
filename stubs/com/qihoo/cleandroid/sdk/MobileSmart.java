// Stand-in for the 360 Clean SDK's MobileSmart set-up (com.qihoo.cleandroid.sdk), which no registry here serves: it keeps what start-up sets.
package com.qihoo.cleandroid.sdk;

import com.qihoo.cleandroid.sdk.i.IDeleteFunc;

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
}
