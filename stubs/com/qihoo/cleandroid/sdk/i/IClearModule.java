// Stand-in for the 360 Clean SDK's clear module (com.qihoo.cleandroid.sdk.i), which no registry here serves.
package com.qihoo.cleandroid.sdk.i;

import com.qihoo.cleandroid.sdk.ClearSDKException;

public interface IClearModule {
    void setOption(String key, String value) throws ClearSDKException;

    String getSdkVersionName();
}
