package com.evlavio.clean.app.main.adapter;

import com.qihoo.cleandroid.sdk.i.videoclear.VideoInfo;

import java.io.File;

import annotations.NonNull2;

public final class VideoItem {
    @NonNull2
    public final VideoInfo videoInfo;
    public final long lastModified;

    public VideoItem(@NonNull2 VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
        File videoFile = new File(this.videoInfo.playPath);
        this.lastModified = videoFile.lastModified();
    }
}
