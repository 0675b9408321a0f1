// Stand-in for the 360 Clean SDK's ICallbackVideoClear (com.qihoo.cleandroid.sdk.i.videoclear), which no registry here serves.
package com.qihoo.cleandroid.sdk.i.videoclear;

public interface ICallbackVideoClear {
    void onStart();

    void onProgress(int current, int total, VideoInfo info);

    void onFinished(int status);
}
