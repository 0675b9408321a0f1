// Stand-in for the 360 Clean SDK's ICallbackRepeatFileClear (com.qihoo.cleandroid.sdk.i.repeatfileclear), which no registry here serves.
package com.qihoo.cleandroid.sdk.i.repeatfileclear;

public interface ICallbackRepeatFileClear {
    void onStart();

    void onProgress(int current, int total, RepeatFileInfo info);

    void onFinished(int status);
}
