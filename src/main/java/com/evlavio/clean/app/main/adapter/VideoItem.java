/*
 * Pairs a VideoInfo with its file's modification time, read once from playPath at construction.
 */
package com.evlavio.clean.app.main.adapter;

import com.qihoo.cleandroid.sdk.i.videoclear.VideoInfo;

import java.io.File;

import androidx.annotation.NonNull;

public final class VideoItem {
    @NonNull
    public final VideoInfo videoInfo;
    public final long lastModified;

    public VideoItem(@NonNull VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
        File videoFile = new File(this.videoInfo.playPath);
        // File.lastModified returns 0 when the file is missing or cannot be read, and the value is
        // never refreshed.
        this.lastModified = videoFile.lastModified();
    }
}
