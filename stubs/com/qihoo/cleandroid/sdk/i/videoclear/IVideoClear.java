// Stand-in for the 360 Clean SDK's IVideoClear (com.qihoo.cleandroid.sdk.i.videoclear), which no registry here serves: it finds the video
// files on external storage, one category per top folder, and deletes the ones asked for; callbacks come on the main thread, status 1 = done.
package com.qihoo.cleandroid.sdk.i.videoclear;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IVideoClear {
    private static final String[] EXTENSIONS = {".mp4", ".3gp", ".mkv", ".avi", ".mov", ".webm", ".m4v"};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<VideoCategory> categories = new ArrayList<>();

    public List<VideoCategory> getAppVideoList() {
        synchronized (categories) {
            return new ArrayList<>(categories);
        }
    }

    public void scan(ICallbackVideoScan callback) {
        new Thread(() -> {
            handler.post(callback::onStart);
            File root = Environment.getExternalStorageDirectory();
            File[] tops = root.listFiles();
            Map<String, VideoCategory> found = new LinkedHashMap<>();
            for (int i = 0; tops != null && i < tops.length; i++) {
                VideoCategory category = new VideoCategory();
                category.id = i;
                category.name = tops[i].getName();
                collect(tops[i], category, 0);
                if (!category.videoList.isEmpty()) found.put(category.name, category);
                final int current = i + 1;
                final String dir = tops[i].getPath();
                handler.post(() -> callback.onProgress(current, tops.length, dir));
            }
            synchronized (categories) {
                categories.clear();
                categories.addAll(found.values());
            }
            handler.post(() -> callback.onFinished(1));
        }).start();
    }

    public void clear(List<VideoInfo> videos, ICallbackVideoClear callback) {
        final List<VideoInfo> targets = new ArrayList<>(videos);
        new Thread(() -> {
            handler.post(callback::onStart);
            for (int i = 0; i < targets.size(); i++) {
                VideoInfo info = targets.get(i);
                new File(info.path).delete();
                synchronized (categories) {
                    for (VideoCategory category : categories) {
                        if (category.videoList.remove(info)) category.totalSize -= info.size;
                    }
                }
                final int current = i + 1;
                handler.post(() -> callback.onProgress(current, targets.size(), info));
            }
            handler.post(() -> callback.onFinished(1));
        }).start();
    }

    private static void collect(File file, VideoCategory category, int depth) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children == null || depth > 10) return;
            for (File child : children) collect(child, category, depth + 1);
            return;
        }
        String name = file.getName().toLowerCase();
        for (String extension : EXTENSIONS) {
            if (name.endsWith(extension)) {
                VideoInfo info = new VideoInfo();
                info.title = file.getName();
                info.path = file.getPath();
                info.playPath = file.getPath();
                info.size = file.length();
                category.videoList.add(info);
                category.totalSize += info.size;
                return;
            }
        }
    }
}
