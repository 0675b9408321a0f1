// Stand-in for the 360 Clean SDK's ICallbackVideoScan (com.qihoo.cleandroid.sdk.i.videoclear), which no registry here serves.
package com.qihoo.cleandroid.sdk.i.videoclear;

public interface ICallbackVideoScan {
    void onStart();

    void onProgress(int current, int total, String dir);

    void onFinished(int status);
}
